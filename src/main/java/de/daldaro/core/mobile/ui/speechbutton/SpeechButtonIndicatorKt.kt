/*
 * Draws an animated voice indicator made of two translucent blobs, each a closed spline through
 * eight points around the centre, turning in opposite directions while their radii wiggle and grow
 * with the volume. SpeechButtonIndicator turns the active flag into a fade value and runs looping
 * rotation and wiggle animations only while that value is above zero. It also springs a smoothed
 * amplitude toward the latest volume. It passes these values to Blob as lambdas, and each frame
 * Blob asks createKeyFrames for point positions and has BezierUtils trace them into a reused Path.
 */
@file:JvmName("SpeechButtonIndicatorKt")

package de.daldaro.core.mobile.ui.speechbutton

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.utils.BezierUtils
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Number of spline points per blob; indexToBasePos spaces them evenly, 45 degrees apart.
 */
private const val KeyFrameCount = 8

/**
 * First blob's per-point tuning: radiusScaleStrength scales how far a point swings, and
 * wigglePhase shifts where it sits in the sine cycle, so neighbouring points peak at different
 * times.
 */
private val PointSpecs1 = listOf(
    PointSpec(basePosition = indexToBasePos(0), radiusScaleStrength = 0.3492647f, wigglePhase = 0.93110234f),
    PointSpec(basePosition = indexToBasePos(1), radiusScaleStrength = 0.5846457f, wigglePhase = 0.70472443f),
    PointSpec(basePosition = indexToBasePos(2), radiusScaleStrength = 0.9448819f, wigglePhase = 0.71259844f),
    PointSpec(basePosition = indexToBasePos(3), radiusScaleStrength = 0.5625f, wigglePhase = 0.8543307f),
    PointSpec(basePosition = indexToBasePos(4), radiusScaleStrength = 0.17125984f, wigglePhase = 1.0f),
    PointSpec(basePosition = indexToBasePos(5), radiusScaleStrength = 0.6043307f, wigglePhase = 0.5925197f),
    PointSpec(basePosition = indexToBasePos(6), radiusScaleStrength = 0.72637796f, wigglePhase = 1.0f),
    PointSpec(basePosition = indexToBasePos(7), radiusScaleStrength = 0.4527559f, wigglePhase = 0.742126f)
)

/**
 * Second blob's tuning; point 4 has strength 0, so its radius never wiggles and only follows the
 * amplitude.
 */
private val PointSpecs2 = listOf(
    PointSpec(basePosition = indexToBasePos(0), radiusScaleStrength = 0.742126f, wigglePhase = 0.257874f),
    PointSpec(basePosition = indexToBasePos(1), radiusScaleStrength = 0.8976378f, wigglePhase = 1.0f),
    PointSpec(basePosition = indexToBasePos(2), radiusScaleStrength = 0.1515748f, wigglePhase = 0.26181102f),
    PointSpec(basePosition = indexToBasePos(3), radiusScaleStrength = 0.77952754f, wigglePhase = 1.0f),
    PointSpec(basePosition = indexToBasePos(4), radiusScaleStrength = 0.0f, wigglePhase = 0.23818898f),
    PointSpec(basePosition = indexToBasePos(5), radiusScaleStrength = 0.2874016f, wigglePhase = 1.0f),
    PointSpec(basePosition = indexToBasePos(6), radiusScaleStrength = 0.72637796f, wigglePhase = 0.24015749f),
    PointSpec(basePosition = indexToBasePos(7), radiusScaleStrength = 0.37007874f, wigglePhase = 1.0f)
)

/**
 * One full turn takes 8 s; one full wiggle sine cycle takes 3 s.
 */
internal const val RotationCycleDurationMs = 8000
internal const val WiggleCycleDurationMs = 3000
/**
 * Lower bound of the volume factor, so at silence the blobs still keep 60% of their extra-radius
 * midpoint.
 */
private const val MinAmplitudeScale = 0.6f

@Composable
fun SpeechButtonIndicator(
    active: Boolean,
    volumeLevel: () -> Float,
    modifier: Modifier = Modifier
) {
    val activeState = animateFloatAsState(targetValue = if (active) 1f else 0f)
    // derivedStateOf changes only when the fade crosses zero, so the produceState blocks below
    // restart when the blobs appear or vanish, not on every frame of the fade.
    val isVisible by remember { derivedStateOf { activeState.value > 0f } }

    // Changing the key cancels the running infinite animation; the hidden branch resets to 0 so
    // the next appearance starts from 0.
    val rotation by produceState(
        initialValue = 0f,
        key1 = isVisible
    ) {
        if (!isVisible) {
            value = 0f
        } else {
            animate(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(RotationCycleDurationMs, easing = LinearEasing)
                )
            ) { animValue, _ ->
                value = animValue
            }
        }
    }

    val wiggleProgress by produceState(
        initialValue = 0f,
        key1 = isVisible
    ) {
        if (!isVisible) {
            value = 0f
        } else {
            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(WiggleCycleDurationMs, easing = LinearEasing)
                )
            ) { animValue, _ ->
                value = animValue
            }
        }
    }

    // rememberUpdatedState lets LaunchedEffect(Unit) read the newest lambda without restarting.
    val currentVolumeLevel = rememberUpdatedState(volumeLevel)
    val animatedAmplitude =
        remember { Animatable(currentVolumeLevel.value.invoke()) }

    LaunchedEffect(Unit) {
        // A damping ratio of 1 follows the volume without overshooting.
        val animationSpec = spring<Float>(dampingRatio = 1.0f, stiffness = 1500f)
        // snapshotFlow emits when the state read by the lambda changes; collectLatest cancels an
        // unfinished animateTo when a newer volume arrives.
        snapshotFlow { currentVolumeLevel.value.invoke() }
            .collectLatest { volume ->
                animatedAmplitude.animateTo(
                    targetValue = volume.coerceIn(0f, 1f),
                    animationSpec = animationSpec
                )
            }
    }

    // Example: fully active with an amplitude of 0.5 gives 1 × lerp(0.6, 1, 0.5) = 0.8; during
    // fade-out activeState pulls it toward 0.
    val animatedVolumeAmplitude by remember {
        derivedStateOf {
            activeState.value * lerp(
                start = MinAmplitudeScale,
                stop = 1f,
                fraction = animatedAmplitude.value
            )
        }
    }


    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both blobs share the same rotation and wiggle clocks but spin in opposite directions and
        // use different points and radius ranges.
        Blob(
            points = PointSpecs1,
            rotation = { rotation },
            wiggle = { wiggleProgress },
            amplitude = { animatedVolumeAmplitude },
            clockwise = true,
            minExtraRadius = 25.dp,
            maxExtraRadius = 40.dp,
            color = IndicatorColor,
            modifier = Modifier.fillMaxSize()
        )

        Blob(
            points = PointSpecs2,
            rotation = { rotation },
            wiggle = { wiggleProgress },
            amplitude = { animatedVolumeAmplitude },
            clockwise = false,
            minExtraRadius = 22.dp,
            maxExtraRadius = 38.dp,
            color = IndicatorColor,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
private fun Blob(
    points: List<PointSpec>,
    rotation: () -> Float,
    wiggle: () -> Float,
    amplitude: () -> Float,
    clockwise: Boolean,
    minExtraRadius: Dp,
    maxExtraRadius: Dp,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same Path is handed to BezierUtils on each draw instead of allocating one.
    val path = remember { Path() }
    Canvas(
        modifier = modifier.graphicsLayer {
            // Rotation is read inside the layer block, while wiggle and amplitude are read in the
            // draw block below.
            rotationZ = if (clockwise) rotation() else -rotation()
        }
    ) {
        // Keyframe positions are built around (0,0), so the origin moves to the canvas centre.
        translate(
            left = size.width / 2,
            top = size.height / 2
        ) {
            val keyFrames = createKeyFrames(
                points = points,
                wiggleProgress = wiggle(),
                defaultRadius = size.minDimension / 2,
                minExtraRadius = minExtraRadius.toPx(),
                maxExtraRadius = maxExtraRadius.toPx(),
                scale = amplitude()
            )

            BezierUtils.createPathFromSpline(
                keyFrames,
                path = path
            )
            drawPath(path, color = color, style = Fill)
        }
    }
}

// Each point's radius oscillates around the middle of the extra-radius range, scaled by the amplitude.
private fun createKeyFrames(
    points: List<PointSpec>,
    wiggleProgress: Float,
    defaultRadius: Float,
    minExtraRadius: Float,
    maxExtraRadius: Float,
    scale: Float
): List<BezierUtils.SplineKeyFrame> {
    // Example with 1 px per dp, the first blob and a base radius of 100: range = 7.5, midpoint =
    // 32.5 × scale. At scale 1, baseScale = 132.5, and point 2 at sine 1 reaches 132.5 + 0.945 ×
    // 7.5 ≈ 139.6. At scale 0 every point sits at the base radius.
    val extraRadiusRange = (maxExtraRadius - minExtraRadius) / 2f
    val extraRadiusMidpoint = (minExtraRadius + maxExtraRadius) / 2f * scale
    val baseScale = defaultRadius + extraRadiusMidpoint

    val positions = ArrayList<Offset>(points.size)
    for (i in points.indices) {
        val spec = points[i]
        // Phase plus progress spans 0 to 2; sinLerp has a period of 1, so this wraps seamlessly.
        val wiggleOffset = sinLerp(progress = spec.wigglePhase + wiggleProgress)
        val radius = baseScale + wiggleOffset * spec.radiusScaleStrength * scale * extraRadiusRange
        positions.add(spec.basePosition * radius)
    }

    // Positions follow index order around the circle, which is the order the loop spline connects
    // them in.
    return BezierUtils.createSplineLoop(positions)
}

/**
 * Read from the theme at composition; the 0.2 alpha makes the area where the two blobs overlap
 * look stronger.
 */
private val IndicatorColor: Color
    @Composable
    get() = MaterialTheme.daldaroColors.primaryAccent.copy(alpha = 0.2f)

private fun indexToBasePos(index: Int, totalCount: Int = KeyFrameCount): Offset {
    // Example: index 2 of 8 gives angle π/2 and offset (0, 1), which points down because Compose's
    // y axis grows downward.
    val angle = index.toFloat() / totalCount * PI * 2.0
    return Offset(cos(angle).toFloat(), sin(angle).toFloat())
}

/**
 * One full sine period per 1.0 of progress, with output between −1 and 1.
 */
private fun sinLerp(progress: Float) = sin(progress * PI * 2.0).toFloat()
