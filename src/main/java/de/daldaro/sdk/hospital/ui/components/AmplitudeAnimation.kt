/*
 * Draws two overlapping radial glows centred below the bottom edge, whose reach follows a
 * spring-animated amplitude. The composable turns the amplitude into a target radius, the draw
 * helper reads the animated value while drawing both gradients, and the preview drives it from a
 * slider.
 */
package de.daldaro.sdk.hospital.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * Show an animation based on the given amplitude.
 *
 * @param amplitude the amplitude to visualize, must be between 0 and 1.
 */
@Composable
internal fun AmplitudeAnimation(amplitude: Float) {
    // An amplitude outside 0 to 1 throws IllegalArgumentException during composition.
    require(amplitude in (0f..1f)) {
        "Amplitude must be between 0f and 1f, but was $amplitude"
    }

    // Amplitudes below 0.5 are raised to 0.5, so the target radius runs from 750 to 1500 px: 0.2
    // gives 750 and 0.8 gives 1200. The damped spring smooths the jumps between successive values.
    val animatedSize = animateFloatAsState(
        (amplitude.coerceAtLeast(0.5f)) * 1500f,
        spring(
            0.75f,
            stiffness = 50f
        )
    )

    Canvas(
        Modifier
            .fillMaxSize()
    ) {
        // The State itself is passed in, so its value is read inside the draw block.
        drawAmplitudeGradients(animatedSize)
    }
}

private fun DrawScope.drawAmplitudeGradients(animatedSize: State<Float>) {
    // The centre sits 100 px below the canvas bottom at 40% of the width, so only the upper part
    // of the glow is visible.
    val topCenter = center.copy(
        x = size.width * 0.40f,
        y = size.height + 100f,
    )

    // The colour fades to transparent at the animated radius. That radius is at most 1500, the
    // fixed circle radius, so the fade ends inside the circle.
    val brushAccent = Brush.radialGradient(
        0.05f to Color.hsl(260f, 0.63f, 0.5f, alpha = .5f),
        1f to Color.Transparent,
        center = topCenter,
        radius = animatedSize.value
    )

    drawCircle(
        brush = brushAccent,
        radius = 1500f,
        center = topCenter
    )

    // The second glow sits at 60% of the width and overlaps the first.
    val topRight = center.copy(
        x = size.width * 0.60f,
        y = size.height + 100f,
    )

    val brushPrimary = Brush.radialGradient(
        0.05f to Color.hsl(214f, 1.0f, 0.65f),
        1f to Color.Transparent,
        center = topRight,
        radius = animatedSize.value
    )

    drawCircle(
        brush = brushPrimary,
        radius = 1500f,
        center = topRight
    )
}

@Preview
@Composable
private fun AmplitudeAnimationPreview() {
    val aplitude = remember { mutableFloatStateOf(0.5f) }

    AppTheme {
        DaldaroSurface {
            // The slider writes to the remembered state, which recomposes the animation with the
            // new amplitude.
            Slider(
                value = aplitude.floatValue,
                onValueChange = { aplitude.floatValue = it },
                valueRange = 0f..1f
            )
            AmplitudeAnimation(amplitude = aplitude.floatValue)
        }
    }
}
