/*
 * Draws a syncing cloud: a static cloud icon with a separate arrow icon stacked on it, both
 * bottom-aligned in a Box. Two remembered Animatables hold the arrow's vertical offset and its
 * alpha. A LaunchedEffect keyed on Unit runs one endless loop: slide the arrow up, fade it out,
 * snap both values back. The values are read as State inside graphicsLayer, which moves and fades
 * only the arrow layer.
 */
package de.daldaro.core.mobile.ui.components.syncingicon

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.voizeicons.SyncCloudArrow
import de.daldaro.core.mobile.ui.voizeicons.SyncCloudBlank

@Suppress("MagicNumber")
@Composable
fun AnimatedSyncingIcon(
    modifier: Modifier = Modifier,
    cloudColor: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    arrowColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
) {
    // Offset is a fraction of the icon height, not dp: 0.6 pushes the arrow down by 0.6 × 36dp ≈
    // 21.6dp.
    val arrowOffsetValue = remember { Animatable(ARROW_START_OFFSET) }
    val arrowAlphaValue = remember { Animatable(NOT_TRANSPARENT) }

    // Endlessly slides the arrow up, fades it out and resets it for the next cycle.
    LaunchedEffect(Unit) {
        arrowOffsetValue.snapTo(ARROW_START_OFFSET)
        arrowAlphaValue.snapTo(NOT_TRANSPARENT)
        while (true) {
            // animateTo suspends until finished, so the fade starts only after the slide ends; one
            // cycle lasts 1800 + 900 = 2700 ms.
            arrowOffsetValue.animateTo(
                targetValue = ARROW_END_OFFSET,
                animationSpec = tween(
                    durationMillis = SLIDE_IN_DURATION,
                    easing = FastOutSlowInEasing,
                ),
            )

            arrowAlphaValue.animateTo(
                targetValue = FULLY_TRANSPARENT,
                animationSpec = tween(
                    durationMillis = FADE_OUT_DURATION,
                ),
            )

            // The offset snaps back while alpha is still 0, so the jump down stays invisible;
            // restoring alpha after that keeps the reset from showing.
            arrowOffsetValue.snapTo(ARROW_START_OFFSET)
            arrowAlphaValue.snapTo(NOT_TRANSPARENT)
        }
    }

    val arrowOffset by arrowOffsetValue.asState()
    val arrowAlpha by arrowAlphaValue.asState()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        Icon(
            imageVector = DaldaroIcons.SyncCloudBlank,
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = cloudColor,
        )

        Icon(
            imageVector = DaldaroIcons.SyncCloudArrow,
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .graphicsLayer {
                    // Uses the layer's drawn height, so the final 0.15 offset leaves the arrow
                    // 0.15 × 36dp = 5.4dp below its resting place.
                    translationY = size.height * arrowOffset
                    alpha = arrowAlpha
                },
            tint = arrowColor,
        )
    }
}

@Preview
@Composable
private fun AnimatedSyncingIconPreview() {
    AppTheme {
        AnimatedSyncingIcon()
    }
}

/**
 * Durations are in milliseconds and feed tween directly.
 */
private const val SLIDE_IN_DURATION = 1800
private const val FADE_OUT_DURATION = 900
private const val ARROW_START_OFFSET = 0.6f
private const val ARROW_END_OFFSET = 0.15f
private const val FULLY_TRANSPARENT = 0f
private const val NOT_TRANSPARENT = 1f
