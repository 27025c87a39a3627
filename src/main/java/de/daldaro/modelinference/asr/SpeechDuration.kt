/*
 * Converts between audio sample counts and durations, using SpeechConstants.AUDIO_SAMPLE_RATE as
 * samples per second. The JvmName sets the generated Java class name to SpeechConstantsKt.
 * Converting a duration to samples truncates any fractional sample toward zero.
 */
@file:JvmName("SpeechConstantsKt")

package de.daldaro.modelinference.asr

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun Int.samplesToDuration(): Duration {
    return (this / SpeechConstants.AUDIO_SAMPLE_RATE.toDouble()).toDuration(DurationUnit.SECONDS)
}

fun Long.samplesToDuration(): Duration {
    return (this / SpeechConstants.AUDIO_SAMPLE_RATE.toDouble()).toDuration(DurationUnit.SECONDS)
}

fun Duration.toSamples(): Long {
    return (this.toDouble(DurationUnit.SECONDS) * SpeechConstants.AUDIO_SAMPLE_RATE).toLong()
}
