/*
 * Adapts a WhisperContextWrapper to the WhisperModel interface: transcription passes straight
 * through, and each raw timing entry is converted with the supplied function. A state exists only
 * inside withState, which creates it, runs the block, frees it, then returns the permit.
 */
package de.daldaro.core.mobile.speech.asr.whisper

import de.daldaro.core.shared.speech.asr.whisper.WhisperContextWrapper
import de.daldaro.core.shared.speech.asr.whisper.WhisperModel
import de.daldaro.core.shared.speech.asr.whisper.WhisperModel.TokenMetadata
import kotlinx.coroutines.sync.Semaphore

class WhisperModelImpl<T, U>(
    private val whisperContextWrapper: WhisperContextWrapper<T, U>,
    private val convertTimingMetadataFn: (U) -> TokenMetadata,
    private val semaphore: Semaphore,
) : WhisperModel<T> {
    override suspend fun getTimingMetadata(state: T): List<TokenMetadata> {
        return whisperContextWrapper.getTimingMetadata(state).map(convertTimingMetadataFn)
    }

    override suspend fun transcribe(
        state: T,
        data: FloatArray,
        acft: Boolean,
        language: String,
        beamSize: Long,
    ): String {
        return whisperContextWrapper.transcribe(state, data, acft, language, beamSize)
    }

    // The semaphore bounds how many whisper states exist at the same time.
    override suspend fun <R> withState(block: suspend (T) -> R): R {
        // The permit is taken outside the outer try, so a cancelled wait never releases a permit
        // it did not get.
        semaphore.acquire()

        try {
            val state = whisperContextWrapper.createState()
            try {
                return block(state)
            } finally {
                // The state is freed even when the block throws, and before the permit goes back.
                whisperContextWrapper.freeState(state)
            }
        } finally {
            semaphore.release()
        }
    }
}
