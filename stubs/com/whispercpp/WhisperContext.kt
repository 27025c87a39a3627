// Stand-in for com.whispercpp.WhisperContext, the Android JNI binding of the whisper.cpp speech recogniser,
// which was never published to a registry. Plain stand-in that lets the code run: a context checks its model
// file and hands out states, but there is no native engine, so a transcription yields no text and no token
// timings.
package com.whispercpp

import java.io.File

public class WhisperContext private constructor(private val modelPath: String) {
    @Volatile
    private var released = false

    public suspend fun createState(): WhisperState {
        check(!released) { "WhisperContext for $modelPath was released" }
        return WhisperState()
    }

    public suspend fun freeState(state: WhisperState) {
        state.freed = true
    }

    public suspend fun transcribeStream(
        state: WhisperState,
        data: FloatArray,
        acft: Boolean,
        language: String,
        beamSize: Long,
    ): String {
        check(!released) { "WhisperContext for $modelPath was released" }
        check(!state.freed) { "WhisperState was freed" }
        return ""
    }

    public suspend fun getTimingMetadata(state: WhisperState): List<TokenMetadata> {
        check(!state.freed) { "WhisperState was freed" }
        return emptyList()
    }

    public suspend fun release() {
        released = true
    }

    public companion object {
        public fun createContextFromFileWithParams(
            filePath: String,
            firstFlag: Boolean,
            secondFlag: Boolean,
            dtwModel: String,
            thirdFlag: Boolean,
        ): WhisperContext {
            require(File(filePath).isFile) { "Whisper model file $filePath does not exist" }
            return WhisperContext(filePath)
        }
    }
}
