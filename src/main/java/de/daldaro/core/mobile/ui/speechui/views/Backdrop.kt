/*
 * Draws a full-screen black scrim that fades between 0.8 alpha when visible and fully transparent
 * when hidden. Taps are handled only while it is visible, and they reach onClick only when
 * isClickEnabled is true.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.getValue
import de.daldaro.core.mobile.ui.AppTheme
import kotlin.ranges.coerceIn

@Composable
fun Backdrop(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isClickEnabled: Boolean = false
) {
    val alpha by animateFloatAsState(if (isVisible) 0.8f else 0f)
    // Keying pointerInput on isClickEnabled and onClick restarts the tap detector when either
    // changes, so it never calls an outdated lambda; when hidden, the plain Modifier attaches no
    // tap handling.
    val clickModifier = if (isVisible) Modifier.pointerInput(
        isClickEnabled,
        onClick
    ) {
        detectTapGestures(onTap = { if (isClickEnabled) onClick() })
    } else
        Modifier
    // The Canvas stays composed even at alpha 0, and coerceIn keeps the animated alpha within the
    // 0 to 1 range that drawRect accepts.
    Canvas(modifier.fillMaxSize().then(clickModifier), onDraw = {
        drawRect(
            color = Color.Black, alpha = alpha.coerceIn(0f, 1f)
        )
    })
}

@Preview(showBackground = true)
@Composable
private fun BackdropPreview() {
    AppTheme {
        Backdrop(isVisible = true)
    }
}
