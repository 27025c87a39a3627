/*
 * A serializable summary of one run: the audio length, the padded length, the inference time and a
 * real-time factor.
 */
package de.daldaro.core.shared.speech.asr.whisper

import kotlin.time.Duration

import kotlinx.serialization.Serializable

@Serializable
internal data class WhisperRuntimeStats(
    val audioDuration: Duration,
    val audioDurationPadded: Duration,
    val inferenceDuration: Duration,
    val realTimeFactor: Double,
)
