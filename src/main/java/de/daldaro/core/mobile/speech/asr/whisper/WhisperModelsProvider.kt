/*
 * Builds two whisper contexts from the same model path and DTW model, which differ only in that
 * the second and third flags are swapped, and wraps them in WhisperLoadedModels. release frees the
 * transcription context first, then the timings context.
 */
package de.daldaro.core.mobile.speech.asr.whisper

import com.whispercpp.WhisperContext

object WhisperModelsProvider {
    val maximumAllowedConcurrentWhisperStates = 2

    fun load(
        modelPath: String,
        dtwModel: String,
    ): WhisperLoadedModels {
        return WhisperLoadedModels(
            WhisperContext.createContextFromFileWithParams(
                modelPath,
                true,
                false,
                dtwModel,
                true,
            ),
            WhisperContext.createContextFromFileWithParams(
                modelPath,
                false,
                true,
                dtwModel,
                true,
            ),
        )
    }

    suspend fun release(loadedModels: WhisperLoadedModels) {
        with(loadedModels) {
            forTranscription.release()
            forTimings.release()
        }
    }
}
