/*
 * Holds fixed tuning values shared by the speech code. These cover the session sample rate and
 * buffer sizes, Whisper's language, beam width and audio-context settings, and the timing windows
 * used for hands-free voice detection and anonymization.
 */
package de.daldaro.core.shared.speech

import kotlin.time.Duration.Companion.milliseconds

object SpeechConstants {
    const val SPEECH_SESSION_AMPLITUDE_AGGREGATE_MIN_SIZE = 1000
    const val SPEECH_SESSION_SAMPLE_RATE = 16000
    const val INFERENCE_SERVICE_BUFFER_SIZE = 10000
    const val WHISPER_ANALYTICS_INFERENCE_DURATION = "WHISPER_INFERENCE_DURATION"
    const val WHISPER_LANGUAGE = "de"
    const val WHISPER_BEAM_WIDTH = 5L
    const val WHISPER_N_AUDIO_CTX_DEFAULT = 1500
    const val WHISPER_N_AUDIO_CTX_FACTOR = 0.02f
    /**
     * These timings are kotlin.time Durations, so callers compare and add them as Durations, not
     * as raw millisecond counts.
     */
    val HANDSFREE_VAD_MIN_VOICE_DURATION = 1000.milliseconds
    val HANDSFREE_VAD_MAX_VOICE_WAIT_DURATION = 6000.milliseconds
    val HIGHLEVEL_SPEECH_SESSION_DELAY_ON_COMPLETE_FOR_USER = 300.milliseconds

    val WHISPER_ANONYMIZATION_DEFAULT_TIMING_OFFSET = 200.milliseconds

    val WHISPER_ANONYMIZATION_DEFAULT_PADDING = 50.milliseconds
}
