/*
 * Declares how a HighLevelHealthCareSpeechPostProcessor is built from a text pipeline, a flow of
 * resident lists and a step that merges per-session results.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.mobile.speech.asr.postprocessors.flatten
import de.daldaro.textprocessing.TextProcessingPipeline
import kotlinx.coroutines.flow.Flow

public interface HighLevelHealthCareSpeechPostProcessorProvider {
    /**
     * Overrides cannot declare their own defaults, so every implementation inherits this one,
     * which flattens the session results into a single result.
     */
    public suspend fun provide(
        textProcessingPipeline: TextProcessingPipeline,
        residents: Flow<List<SpeechPostProcessorResult.Person>>,
        finalizeSessions: suspend (List<SpeechPostProcessorResult>) -> SpeechPostProcessorResult = { input -> input.flatten() }
    ): HighLevelHealthCareSpeechPostProcessor
}
