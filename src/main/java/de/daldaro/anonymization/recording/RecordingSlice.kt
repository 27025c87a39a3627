/*
 * Describes a frame range of a recording, start inclusive and end exclusive, that is either kept
 * or muted, and builds one from time offsets by converting each offset to a frame index.
 */
package de.daldaro.anonymization.recording

import kotlinx.serialization.Serializable
import kotlin.time.Duration

@Serializable
data class RecordingSlice(
    val startFrameInclusive: Int,
    val endFrameExclusive: Int,
    val muted: Boolean,
) {
    companion object {
        /**
         * Both offsets are converted with the same sampleRate, so they share one frame scale; the
         * default of 16000 matches the default used by anonymizeRecording.
         */
        fun fromDurations(
            startInclusive: Duration,
            endExclusive: Duration,
            muted: Boolean,
            sampleRate: Int = 16000,
        ): RecordingSlice {
            return RecordingSlice(
                startFrameInclusive = startInclusive.numSamples(sampleRate),
                endFrameExclusive = endExclusive.numSamples(sampleRate),
                muted = muted,
            )
        }
    }
}
