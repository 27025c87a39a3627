/*
 * withState hands a state of type T to the block and returns the block's result, while transcribe
 * defaults to German and a beam size of 1.
 */
package de.daldaro.core.shared.speech.asr.whisper

interface WhisperModel<T> {
    suspend fun <R> withState(block: suspend (state: T) -> R): R
    suspend fun transcribe(
        state: T,
        data: FloatArray,
        acft: Boolean,
        language: String = "de",
        beamSize: Long = 1
    ): String

    suspend fun getTimingMetadata(state: T): List<TokenMetadata>

    /**
     * Unlike the generic U, each timing entry is a text piece paired with a float time.
     */
    data class TokenMetadata(val text: String, val time: Float)

}
