package de.daldaro.core.mobile.speech.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.colors.daldaroColors
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Shows an outlined button that fades in and out with enabled. modifier goes to the animated
 * wrapper and buttonModifier to the button itself. With the default zero fadeInDelay, the fade-in
 * starts at once. Taps within debounceDuration of the last accepted tap are ignored.
 */
@Suppress("LongParameterList")
@Composable
fun SpeechTextEditorButton(
    enabled: Boolean,
    onClick: () -> Unit,
    size: Dp,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.daldaroColors.surface,
    contentColor: Color = MaterialTheme.daldaroColors.contentColorFor(containerColor),
    shape: Shape = CircleShape,
    fadeInDelay: Duration = Duration.ZERO,
    debounceDuration: Duration = Duration.ZERO,
    content: @Composable () -> Unit,
) {
    var lastAcceptedClick by remember { mutableStateOf<TimeMark?>(null) }
    // The fade-in is delayed by the given duration; fading out happens immediately.
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(delayMillis = fadeInDelay.inWholeMilliseconds.toInt()),
            initialAlpha = 0f,
        ),
        exit = fadeOut(),
    ) {
        // requiredSize keeps the button at exactly size even when the parent passes tighter
        // constraints. Unless given, the content color is derived from containerColor, so a
        // custom container keeps readable content.
        OutlinedButton(
            onClick = {
                val last = lastAcceptedClick
                if (last == null || last.elapsedNow() >= debounceDuration) {
                    lastAcceptedClick = TimeSource.Monotonic.markNow()
                    onClick()
                }
            },
            modifier = buttonModifier.requiredSize(size),
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
            ),
            border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
        ) {
            content()
        }
    }
}
