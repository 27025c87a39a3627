/*
 * Wraps a StringResource as UiText. It resolves the text with stringResource inside composition,
 * or with the suspending getString from a coroutine outside composition.
 */
package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

data class Resource(val resource: StringResource) : UiText {
    @Composable
    override fun resolve(): String {
        return stringResource(resource)
    }

    override suspend fun resolveAsync(): String {
        return getString(resource)
    }
}
