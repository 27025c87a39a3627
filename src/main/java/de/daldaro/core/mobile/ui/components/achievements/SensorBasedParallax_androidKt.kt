/*
 * Turns gravity sensor readings into a smoothed tilt offset. On each resume, a listener keeps a
 * baseline that follows the gravity direction and writes the current vector minus that baseline
 * into a shared target state. A coroutine watches the target, clamps x and inverted y to [-1, 1],
 * and springs an AnimationState toward it. Pausing removes the listener, so the offset holds its
 * last value until the next resume.
 */
@file:JvmName("SensorBasedParallax_androidKt")

package de.daldaro.core.mobile.ui.components.achievements

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.exp
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource

@Composable
internal fun rememberOrientationSensorState(decay: Float = 1.5f): State<Offset> {
    // Lets the listener read the newest decay without re-registering the sensor when the argument
    // changes.
    val updatedDecay = rememberUpdatedState(decay)
    val context = LocalContext.current

    val targetValue = remember { mutableStateOf(Vector3(0f, 0f, 0f)) }
    val value = remember { AnimationState(Offset.VectorConverter, Offset.Zero) }

    LaunchedEffect(Unit) {
        val animSpec =
            spring<Offset>(
                stiffness = Spring.StiffnessMedium,
                visibilityThreshold = Offset(0.001f, 0.001f),
            )
        // collectLatest cancels a running animateTo when a newer target arrives. With
        // sequentialAnimation set, the spring then continues from the current value and velocity.
        snapshotFlow { targetValue.value }.collectLatest {
            val x = it.x.coerceIn(-1f, 1f)
            val y = (-it.y).coerceIn(-1f, 1f) // y is inverted
            value.animateTo(Offset(x, y), animSpec, sequentialAnimation = true)
        }
    }

    LifecycleResumeEffect(Unit) {
        createSensorPauseEffect(context, targetValue, decayState = updatedDecay)
    }

    return value
}

private fun LifecycleResumePauseEffectScope.createSensorPauseEffect(
    context: Context,
    targetValue: MutableState<Vector3>,
    decayState: State<Float>,
): LifecyclePauseOrDisposeEffectResult {
    val sensorManager = ContextCompat.getSystemService(context, SensorManager::class.java)
    val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)
    // Without a gravity sensor nothing is registered, and the offset stays at zero.
    if (sensorManager == null || sensor == null) {
        return onPauseOrDispose { }
    }
    var lastTime: TimeMark? = null
    // These two values are local to one resume, so each resume captures a fresh baseline.
    var baseLine: Vector3? = null
    val listener =
        object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val vector = Vector3(event.values[0], event.values[1], event.values[2]).normalized()
                if (lastTime == null) {
                    // the first reading that is not all zeros becomes the baseline
                    for (value in event.values) {
                        if (value != 0f) {
                            baseLine = vector
                            lastTime = TimeSource.Monotonic.markNow()
                            break
                        }
                    }
                } else {
                    // After the first non-zero reading, lastTime and baseLine are both set, so the
                    // non-null assertions hold.
                    val base = baseLine!!
                    baseLine = base.decay(decayState, vector, lastTime!!)
                    // A tilt that is held steady fades back toward zero as the baseline catches
                    // up.
                    targetValue.value = vector.minus(baseLine!!)
                    lastTime = TimeSource.Monotonic.markNow()
                }
            }

            override fun onAccuracyChanged(
                sensor: Sensor?,
                accuracy: Int,
            ) {}
        }
    sensorManager.registerListener(
        listener,
        sensor,
        SensorManager.SENSOR_DELAY_UI,
    )
    // Unregistering on pause stops readings while the screen is not resumed.
    return onPauseOrDispose {
        sensorManager.unregisterListener(listener, sensor)
    }
}

// Moves the baseline towards the current vector, exponentially in the elapsed time.
private fun Vector3.decay(
    decayState: State<Float>,
    current: Vector3,
    instant: TimeMark,
): Vector3 {
    // For example, with decay 1.5 and 0.1 s elapsed, progress is 1 − e^−0.15 ≈ 0.14, so the
    // baseline moves about 14% of the way. With decay 0 the progress is 0, so the baseline never
    // moves.
    val elapsedNow = instant.elapsedNow().toDouble(DurationUnit.SECONDS).toFloat()
    val decay = decayState.value
    val progress = 1 - exp(-decay * elapsedNow)
    return lerp(this, current, progress).normalized()
}
