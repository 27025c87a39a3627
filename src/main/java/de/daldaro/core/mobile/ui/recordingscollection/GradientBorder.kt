/*
 * Produces an animated sweep-gradient Brush held in Compose State. One infinite transition drives
 * four stop positions, each swinging 0.075 either side of a fixed base over 1200 ms and back
 * again, all in phase. A remembered derivedStateOf reads those animated values and rebuilds the
 * brush whenever any of them changes.
 */
package de.daldaro.core.mobile.ui.recordingscollection

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/* Default positions for every gradient stop */
private const val Stop1Base = 0.125f
/**
 * The bases sit 0.25 apart and each stop moves only ±0.075, so neighbouring ranges never meet:
 * stop1 spans 0.05–0.2 and stop2 spans 0.3–0.45, keeping the stops in ascending order.
 */
private const val Stop2Base = 0.375f
private const val Stop3Base = 0.625f
private const val Stop4Base = 0.875f

/* Default colors */
private val Color1 = Color(0xFF4FC3F7)
private val Color2 = Color(0xFF81C784)
private val Color3 = Color(0xFFF06292)
private val Color4 = Color(0xFF7986CB)

@Composable
internal fun animateFancyBorderAsState(): State<Brush> {
    val infiniteTransition = rememberInfiniteTransition()
    val stop1 by infiniteTransition.animateFloat(
        initialValue = Stop1Base - 0.075f,
        targetValue = Stop1Base + 0.075f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_200),
            repeatMode = RepeatMode.Reverse,
        ),
    )
    val stop2 by infiniteTransition.animateFloat(
        initialValue = Stop2Base - 0.075f,
        targetValue = Stop2Base + 0.075f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_200),
            repeatMode = RepeatMode.Reverse,
        ),
    )
    val stop3 by infiniteTransition.animateFloat(
        initialValue = Stop3Base - 0.075f,
        targetValue = Stop3Base + 0.075f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_200),
            repeatMode = RepeatMode.Reverse,
        ),
    )
    val stop4 by infiniteTransition.animateFloat(
        initialValue = Stop4Base - 0.075f,
        targetValue = Stop4Base + 0.075f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_200),
            repeatMode = RepeatMode.Reverse,
        ),
    )
    // No remember keys are needed, because the derived state tracks the animated stop reads
    // itself, so one instance lasts for the whole composition.
    return remember {
        derivedStateOf {
            // Color1 at both 0 and 1 joins the sweep without a seam, and repeating it at stop1
            // gives a solid Color1 band up to that stop.
            Brush.sweepGradient(
                0.000f to Color1,
                stop1 to Color1,
                stop2 to Color2,
                stop3 to Color3,
                stop4 to Color4,
                1.000f to Color1,
            )
        }
    }
}
