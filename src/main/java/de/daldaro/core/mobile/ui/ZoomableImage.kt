/*
 * Shows a painter with pinch-zoom and pan. A transform-gesture detector updates a remembered scale
 * and offset, and both feed a graphicsLayer on the Image. The scale is smoothed by a spring, while
 * the offset is applied at once.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale

@Composable
fun ZoomableImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
) {
    // The target scale is kept between 1 and 4 by the gesture handler.
    val scaleState = remember { mutableFloatStateOf(1f) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    // Only the scale is animated, so zooming eases toward the target while panning follows the
    // finger directly.
    val animatedScale by animateFloatAsState(
        targetValue = scaleState.floatValue,
        animationSpec = spring(),
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // The Unit key keeps one detector for the composable's lifetime, and it reads the
                // state holders directly.
                detectTransformGestures { _, pan, zoom, _ ->
                    scaleState.floatValue *= zoom
                    // The clamp runs after multiplying, so 3.5 × 1.5 = 5.25 becomes 4, and 1.2 ×
                    // 0.5 = 0.6 becomes 1.
                    scaleState.floatValue = scaleState.floatValue.coerceIn(1f, 4f)
                    // Returning to scale 1 drops any accumulated pan, so the image recenters.
                    offsetState.value = if (scaleState.floatValue == 1f) {
                        Offset.Zero
                    } else {
                        offsetState.value + pan
                    }
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .graphicsLayer(
                    scaleX = animatedScale,
                    scaleY = animatedScale,
                    translationX = offsetState.value.x,
                    translationY = offsetState.value.y,
                )
                .fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = scale,
        )
    }
}
