/*
 * Pairs a light and a dark colour, dark defaulting to light, and reads
 * LocalDaldaroColors.current.isDarkTheme during composition to return one, either through value or
 * as a read-only property delegate.
 */
package de.daldaro.core.mobile.ui.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import kotlin.reflect.KProperty

internal data class ThemedColor(
    val light: Color,
    val dark: Color = light,
) {
    val value: Color
        @ReadOnlyComposable
        @Composable
        get() = if (LocalDaldaroColors.current.isDarkTheme) dark else light

    @ReadOnlyComposable
    @Composable
    operator fun getValue(
        thisRef: Any,
        property: KProperty<*>,
    ): Color {
        return value
    }
}
