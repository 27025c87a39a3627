/*
 * Turns a high-level speech session result into one post-processed result. The injected processor
 * yields per-session results, finalizeSessions merges them into one (by default with flatten), and
 * the final-result text pipeline then rewrites the merged tokens. Requests go through a
 * DefaultCache whose key is the session result's final tokens, with processFinal as its compute
 * step.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.mobile.speech.asr.postprocessors.flatten
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinference.util.SimpleCacheWrapper
import de.daldaro.textprocessing.TextProcessingPipeline
import de.daldaro.textprocessing.process

//TODO extract cache
class HighLevelHealthCareSpeechPostProcessor(
    private val textProcessingPipeline: TextProcessingPipeline,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val finalizeSessions: suspend (List<SpeechPostProcessorResult>) -> SpeechPostProcessorResult = List<SpeechPostProcessorResult>::flatten,
    private val processor: Processor,
) {
    private val logger = logger("HighLevelHealthCareSpeechPostProcessor")

    // results are cached by the final text of the session result
    private val cache =
        DefaultCache<HighLevelSpeechSession.Result, SpeechPostProcessorResult, Unit, List<String>>(
            { result: HighLevelSpeechSession.Result -> result.final },
            compute = { keys: List<HighLevelSpeechSession.Result>, _ ->
                keys.map { processFinal(it) }
            },
            analytics = analytics,
            tracer = tracer,
            analyticsCacheName = "SPEECH_POST_PROCESSING",
        ).let {
            SimpleCacheWrapper(it)
        }

    /**
     * Called by the cache's compute lambda once for each key it passes, in key order.
     */
    private suspend fun processFinal(result: HighLevelSpeechSession.Result): SpeechPostProcessorResult {
        val sessions = processor(result)
        // The text pipeline below sees only this merged result, never the single sessions.
        val finalResult = finalizeSessions(sessions)
        val textProcessingResult = process(
            pipeline = textProcessingPipeline.finalResultPipeline,
            tokens = finalResult.final,
        )
        logger.d {
            "text postprocess: from '${finalResult.final}' to '$textProcessingResult'"
        }
        // Only final is replaced, so every other field of the merged result, such as topPerson,
        // passes through unchanged.
        return finalResult.copy(
            final = textProcessingResult,
        )

    }

    /**
     * Wraps the result in a one-element list because getOrCompute works on batches. single()
     * throws unless exactly one result comes back.
     */
    suspend fun process(sessionResult: HighLevelSpeechSession.Result): SpeechPostProcessorResult {
        return cache.getOrCompute(listOf(sessionResult)).single()
    }
}
