/*
 * A generic transcription contract: a state from createState is passed to transcribe and
 * getTimingMetadata, then released with freeState.
 */
package de.daldaro.core.shared.speech.asr.whisper

interface WhisperContextWrapper<T, U> {
    suspend fun createState(): T
    suspend fun freeState(state: T)
    suspend fun transcribe(
        state: T,
        data: FloatArray,
        acft: Boolean,
        language: String,
        beamSize: Long
    ): String
    suspend fun getTimingMetadata(state: T): List<U>
}
