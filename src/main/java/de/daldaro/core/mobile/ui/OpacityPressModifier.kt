/*
 * Makes a composable clickable with no default indication and dims it while it is pressed. Press
 * interactions from its own interaction source set an isPressed flag, and that flag animates alpha
 * over 250 ms. A release clears the flag only after a cancellable 250 ms job, so even a short tap
 * shows the full dim before fading back.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun Modifier.opacityClickable(
    pressedAlpha: Float = 0.35f,
    onClick: () -> Unit,
): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    val coroutineScope = rememberCoroutineScope()
    var isPressed by remember { mutableStateOf(false) }
    // Holds the pending delayed release so that a new press or a cancel can stop it before it
    // clears isPressed.
    var releaseJob by remember { mutableStateOf<Job?>(null) }

    val alpha by
        animateFloatAsState(
            targetValue = if (isPressed) pressedAlpha else 1f,
            animationSpec = tween(durationMillis = 250),
            label = "opacity_press",
        )

    LaunchedEffect(interactionSource) {
        // collectLatest drops a handler still running when the next interaction arrives, but the
        // release timer runs in coroutineScope and so outlives it.
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    releaseJob?.cancel()
                    isPressed = true
                }
                is PressInteraction.Release -> {
                    // Keep the pressed look until the fade has run
                    releaseJob =
                        coroutineScope.launch {
                            // Example: a tap released after 50 ms keeps isPressed until about 300
                            // ms, then fades back to 1 over 250 ms.
                            delay(250)
                            isPressed = false
                        }
                }
                is PressInteraction.Cancel -> {
                    releaseJob?.cancel()
                    isPressed = false
                }
            }
        }
    }

    // alpha comes before clickable, so the content is dimmed as a whole; indication = null removes
    // the default press visual.
    return alpha(alpha).clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick,
    )
}
