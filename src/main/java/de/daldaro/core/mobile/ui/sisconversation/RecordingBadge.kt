/*
 * Draws a small "recording now" badge: a solid dot in the theme's error color with a pulsing halo
 * around it, followed by a text label. The halo comes from two Animatables, one for diameter and
 * one for alpha, which a LaunchedEffect drives in an endless loop. Each cycle grows the halo from
 * 10 dp to Size.s24 while fading alpha from 0.8 to 0 over 800 ms, waits 200 ms, then snaps both
 * values back. RecordingBadge only wraps that content in a Surface.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sis_conversation_recording_now
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.LabelMediumEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
public fun RecordingBadge(modifier: Modifier = Modifier) {
    Surface(modifier = modifier) {
        recordingBadgeContent()
    }
}

@Composable
private fun recordingBadgeContent() {
    // The color is read once in composition, so the drawBehind lambda can capture it. Theme reads
    // are not available inside the draw scope.
    val statusErrorColor = MaterialTheme.daldaroColors.error

    val endDiameterDp = Size.s24
    val startDiameterDp = 10.dp
    // Both diameters are converted to pixels because Animatable holds raw floats and drawCircle
    // takes a pixel radius. The conversion uses the density current at composition.
    val startDiameter = with(LocalDensity.current) { startDiameterDp.toPx() }
    val endDiameter = with(LocalDensity.current) { endDiameterDp.toPx() }

    // Remembered without keys, so both animatables and their running values survive recomposition.
    // The loop below keeps animating the same instances.
    val diameterAnimatable = remember { Animatable(startDiameter) }
    val alphaAnimatable = remember { Animatable(0.8f) }

    // Keyed on Unit, so the loop starts once when the badge enters composition and is cancelled
    // when it leaves. The first two snaps put both values at their start before the first cycle.
    LaunchedEffect(Unit) {
        diameterAnimatable.snapTo(startDiameter)
        alphaAnimatable.snapTo(0.8f)

        // Pulse: grow and fade out together, pause, then restart from the initial size and opacity
        while (true) {
            // coroutineScope returns only after both child launches finish. The grow and the fade
            // run in parallel with the same 800 ms EaseOut tween, so the 200 ms pause begins after
            // both have ended together.
            coroutineScope {
                launch {
                    diameterAnimatable.animateTo(
                        endDiameter,
                        animationSpec = tween(
                            durationMillis = 800,
                            easing = EaseOut,
                        ),
                    )
                }
                launch {
                    alphaAnimatable.animateTo(
                        0f,
                        animationSpec = tween(
                            durationMillis = 800,
                            easing = EaseOut,
                        ),
                    )
                }
            }
            delay(200.milliseconds)
            diameterAnimatable.snapTo(startDiameter)
            alphaAnimatable.snapTo(0.8f)
        }
    }

    // asState exposes the animated values as State. Reading them inside drawBehind makes each
    // animation frame invalidate only the drawing, not the layout.
    val diameter by diameterAnimatable.asState()
    val alpha by alphaAnimatable.asState()

    Row(
        modifier = Modifier
            .padding(start = Space.s6, end = Space.s12)
            .padding(vertical = Space.s4),
        horizontalArrangement = Arrangement.spacedBy(Space.s4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box is endDiameterDp square. Padding of (endDiameterDp − startDiameterDp) / 2 on
        // every side leaves a centered circle exactly startDiameterDp wide for the solid dot. The
        // halo drawn behind it starts at that same width and grows to fill the whole box.
        Box(
            modifier = Modifier
                .drawBehind {
                    // drawCircle centers on the Box by default. The radius is half the animated
                    // diameter, so at the start of a cycle the halo coincides with the dot.
                    drawCircle(
                        color = statusErrorColor,
                        radius = diameter / 2f,
                        alpha = alpha,
                    )
                }
                .size(endDiameterDp)
                .padding((endDiameterDp - startDiameterDp) / 2f)
                .clip(CircleShape)
                .background(statusErrorColor),
        )
        LabelMediumEmphasized(Res.string.sis_conversation_recording_now.toUiText())
    }
}
