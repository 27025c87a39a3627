/*
 * Wraps a remote inference service as a grammar correction model and returns each correction as a
 * one-value flow. Each collection reads a device property to pick a path. With caching on, a local
 * cache keyed by context, token limit and gender is used, and its loader calls the remote
 * predictor with the service's remote cache allowed. With caching off, the predictor is called
 * directly and the service is told to skip its remote cache too. Every remote call logs its
 * timing, pre-token counts, cache hit and model details to analytics.
 */
package de.daldaro.core.shared.nlp.llm.remote

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.llm.LLMGrammarCorrectionRequestV2
import de.daldaro.modelinference.llm.models.LLMGrammarCorrectionModel
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue

class LLMGrammarCorrectionV2InferenceServiceModel(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val analytics: Analytics,
    tracer: Tracer,
) : LLMGrammarCorrectionModel {

    /**
     * The key function is identity, so a CacheInput is its own key. The loader gets a list of keys
     * and returns one correction per key in the same order. The Unit parameter is ignored.
     */
    private val cache = DefaultCache<CacheInput, String, Unit, CacheInput>(
        { it },
        { keys, _ ->
            keys.map { key ->
                predictGrammarCorrectionWithoutCache(
                    key.context,
                    key.maxTokens,
                    key.gender,
                    disableRemoteCache = false
                )
            }
        },
        analytics,
        tracer,
        "LLM_GRAMMAR_CORRECTION_V2_INFERENCE"
    )

    /**
     * Defaults to false, so caching stays on unless the property is set. It is read on each call,
     * so a change applies without rebuilding this model.
     */
    private fun isCacheDisabled(): Boolean {
        return devicePropertiesManager.getBooleanDeviceProperty(
            "LLM_GRAMMAR_CORRECTION_V2_DISABLE_CACHE",
            false
        )
    }

    private suspend fun predictGrammarCorrectionWithoutCache(
        context: String,
        maxTokens: Int,
        gender: LLMGrammarCorrectionModel.Gender,
        disableRemoteCache: Boolean,
    ): String {
        val request = LLMGrammarCorrectionRequestV2(context, gender, maxTokens)
        // Only the remote call is timed, not the pre-tokenization done for analytics.
        val timedResponse = measureTimedValue {
            inferenceService.llmV1PredictGrammarCorrectionV2(
                request,
                modelSelector,
                disableRemoteCache
            )
        }
        val (response, duration) = timedResponse
        val correction = response.value.prediction
        analytics.log(
            "LLM_GRAMMAR_CORRECTION_V2_INFERENCE",
            mapOf(
                "totalDurationInMillis" to duration.toDouble(DurationUnit.MILLISECONDS),
                "numInputPreTokens" to PreTokenizer.encode(context).size,
                "numOutputPreTokens" to PreTokenizer.encode(correction).size,
                "fromCache" to response.fromCache,
                "modelName" to response.modelName,
                "modelVersion" to response.modelVersion
            )
        )
        logger("LLMGrammarCorrectionV2InferenceServiceModel").d { "request=$request, response=$timedResponse" }
        return correction
    }

    override fun predictGrammarCorrection(
        context: String,
        maxTokens: Int,
        gender: LLMGrammarCorrectionModel.Gender
    ): Flow<String> {
        return flow {
            // This runs inside the flow builder, so the property is checked when the flow is
            // collected, not when this method is called.
            val correction = if (!isCacheDisabled()) {
                // One key goes in, so single() expects exactly one correction back and throws
                // otherwise.
                cache.getOrCompute(Unit, listOf(CacheInput(context, maxTokens, gender))).single()
            } else {
                predictGrammarCorrectionWithoutCache(context, maxTokens, gender, true)
            }
            emit(correction)
        }
    }

    /**
     * Data class equality over all three fields makes this a cache key: the same context with a
     * different gender or maxTokens is a separate entry.
     */
    data class CacheInput(
        val context: String,
        val maxTokens: Int,
        val gender: LLMGrammarCorrectionModel.Gender,
    )
}
