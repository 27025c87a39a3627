package de.daldaro.anonymization.recording

import de.daldaro.modelinference.asr.transcriber.ASRParams
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration
import kotlin.time.Instant

/**
 * Interface for anonymizing recordings.
 */
interface RecordingAnonymization {

    /**
     * Anonymizes a [recording] using the given [asrParams] and [sampleRate].
     */
    suspend fun anonymizeRecording(
        recording: Recording,
        asrParams: ASRParams,
        sampleRate: Int = 16000,
    ): Result

    /**
     * The outcome of an anonymization.
     */
    data class Result(
        val genericRecordings: List<Recording>,
        val analytics: Map<String, Any> = emptyMap(),
    )

    /**
     * An object to anonymize.
     */
    data class Recording(
        val audioFrames: Flow<ShortArray>,
        val metadata: RecordingMetadata,
    )

    /**
     * Descriptive data carried with the audio frames of a [Recording].
     */
    data class RecordingMetadata(
        val id: String,
        val duration: Duration,
        val transcription: String,
        val recordedAt: Instant,
        val labels: Map<String, String>,
    )

    /**
     * The two anonymization modes, cutting and muting.
     */
    enum class Mode {
        CUTTING,
        MUTING,
    }
}
