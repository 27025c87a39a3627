/*
 * Fades its content to a lower opacity while it is pressed, in place of a ripple. A remembered
 * interaction source feeds the pressed state, which drives an animated alpha on the whole box.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

@Composable
fun OpacityPressable(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    pressedAlpha: Float = 0.5f,
    alignment: Alignment = Alignment.Center,
    content: @Composable () -> Unit,
) {
    // Remembered so it survives recomposition; clickable writes presses into it and
    // collectIsPressedAsState reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Fades over 80 ms between 1f and pressedAlpha; the default 0.5f halves the opacity while the
    // box is held.
    val alpha by animateFloatAsState(
        targetValue = if (isPressed) pressedAlpha else 1f,
        animationSpec = tween(durationMillis = 80),
    )

    Box(
        modifier =
            modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
                .alpha(alpha)
                .semantics { role = Role.Button },
        contentAlignment = alignment,
    ) {
        content()
    }
}
