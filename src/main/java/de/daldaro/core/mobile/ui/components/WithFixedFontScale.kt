package de.daldaro.core.mobile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * Forces the provided [content] to be rendered with a fixed font scale,
 * regardless of the user's system settings.
 *
 * @param fontScale The fixed scale multiplier to apply (default: 1.0).
 * @param content The composable content to render.
 */
@Composable
fun WithFixedFontScale(
    fontScale: Float = 1f,
    content: @Composable () -> Unit,
) {
    val currentDensity = LocalDensity.current

    // Only fontScale is replaced. The outer density is kept, so dp sizes stay the same and only sp
    // text ignores the system setting.
    CompositionLocalProvider(LocalDensity provides Density(currentDensity.density, fontScale), content = content)
}
