/*
 * Adapts a whisper.cpp WhisperContext to the shared WhisperContextWrapper interface by forwarding
 * every call unchanged. A WhisperState from createState is passed into transcription and timing
 * calls and is later handed back to freeState. The wrapper keeps no state of its own.
 */
package de.daldaro.core.mobile.speech.asr.whisper

import com.whispercpp.TokenMetadata
import com.whispercpp.WhisperContext
import com.whispercpp.WhisperState
import de.daldaro.core.shared.speech.asr.whisper.WhisperContextWrapper

class WhisperCppContextWrapper(private val whisperContext: WhisperContext) :
    WhisperContextWrapper<WhisperState, TokenMetadata> {
    override suspend fun createState(): WhisperState {
        return whisperContext.createState()
    }

    override suspend fun freeState(state: WhisperState) {
        return whisperContext.freeState(state)
    }

    override suspend fun getTimingMetadata(state: WhisperState): List<TokenMetadata> {
        return whisperContext.getTimingMetadata(state)
    }

    override suspend fun transcribe(
        state: WhisperState,
        data: FloatArray,
        acft: Boolean,
        language: String,
        beamSize: Long
    ): String {
        // transcribe is routed to transcribeStream, with the arguments passed through in the same
        // order.
        return whisperContext.transcribeStream(state, data, acft, language, beamSize)
    }
}
