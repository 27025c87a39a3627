package de.daldaro.vad

import kotlin.time.Instant
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A voice activity detection model over 16 kHz mono PCM audio.
 */
interface VoiceActivityDetectionModel {
    /**
     * The fewest samples [predict] takes; callers feed it windows of at least this size.
     */
    val inputMinLength: Int

    /**
     * Whether the window [audio] contains speech.
     */
    fun predict(audio: ShortArray): Boolean

    /**
     * Reads the recording from [audio], which started at [start], and returns once the speaker has
     * stopped talking.
     */
    suspend fun awaitEndOfSpeech(audio: ReceiveChannel<ShortArray>, start: Instant)
}
