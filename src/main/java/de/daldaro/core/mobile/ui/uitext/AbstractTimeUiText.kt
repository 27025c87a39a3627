/*
 * Turns time texts into strings by building an InternationalizedReadableTimeFormatting from the
 * current language resource, the system clock and the system default time zone, then handing it to
 * the subclass. The formatter is rebuilt on every resolve, so a change of language or time zone
 * shows up on the next call.
 */
package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.currentLanguage
import de.daldaro.core.shared.util.readabletime.InternationalizedReadableTimeFormatting
import de.daldaro.core.shared.util.readabletime.ReadableTimeFormatting

import kotlin.time.Clock

import kotlinx.datetime.TimeZone

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

abstract class AbstractTimeUiText : UiText {
    /**
     * Suspending path for use outside composition, where getString loads the language resource
     * without a Composable context.
     */
    override suspend fun resolveAsync(): String {
        return resolveWithTimeFormatter(
            InternationalizedReadableTimeFormatting(
                getString(Res.string.currentLanguage),
                Clock.System,
                TimeZone.currentSystemDefault(),
            ),
        )
    }

    /**
     * Composable path that reads the language through stringResource, so it can only be called
     * during composition.
     */
    @Composable
    override fun resolve(): String {
        return resolveWithTimeFormatter(
            InternationalizedReadableTimeFormatting(
                stringResource(Res.string.currentLanguage),
                Clock.System,
                TimeZone.currentSystemDefault(),
            ),
        )
    }

    // Formats the value using a formatter built for the current language, system clock and time zone.
    abstract fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String
}
