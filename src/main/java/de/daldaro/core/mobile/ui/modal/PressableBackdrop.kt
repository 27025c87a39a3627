/*
 * Draws a full-size translucent black surface that reports clicks, so taps behind foreground
 * content can be handled.
 */
package de.daldaro.core.mobile.ui.modal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Composable
fun PressableBackdrop(onClick: () -> Unit, modifier: Modifier = Modifier, alpha: Float = 0.5f) {
    // fillMaxSize is appended to the caller's modifier. With the default alpha of 0.5 the black is
    // half opaque, and the content lambda is empty.
    DaldaroSurface(
        onClick = onClick,
        modifier = modifier.fillMaxSize(),
        color = Color.Black.copy(alpha = alpha),
    ) {}
}

@Composable
private fun PressableBackdropPreview() {
    AppTheme {
        PressableBackdrop(onClick = {})
    }
}
