/*
 * Draws a gradient overlay over the full available area. Its opacity springs toward fully visible
 * while active is true and toward invisible otherwise, and the animated alpha is read inside the
 * Canvas draw block.
 */
package de.daldaro.core.mobile.ui.speechbutton

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Full-size scrim drawing the gradient from [SpeechButtonScrimDefaults];
 *  its alpha is spring-animated between 0 and 1 depending on [active].
 */
@Composable
fun SpeechButtonScrim(active: Boolean, modifier: Modifier = Modifier) {
    val gradient = SpeechButtonScrimDefaults.gradient()
    val scrimAlpha = animateFloatAsState(
        targetValue = if (active) 1f else 0f,
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
    )
    Canvas(modifier.fillMaxWidth().fillMaxHeight()) {
        // Reading scrimAlpha.value inside the draw lambda lets each animation frame trigger a
        // redraw without recomposing the enclosing composable.
        drawRect(brush = gradient, alpha = scrimAlpha.value)
    }
}
