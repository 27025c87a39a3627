/*
 * Checks text for inclusive language by sending it as an LLM prompt task to the inference service
 * and decoding the JSON reply into a result. On each call, a device property decides whether the
 * result comes through a cache keyed by the text or bypasses it. Bypassing also disables the
 * service's remote cache. Every computed check logs its inference duration to analytics.
 */
package de.daldaro.core.shared.nlp.inclusivespeech.remote

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.llm.LLMPromptTaskRequestV1
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechModel
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechResult
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinference.util.cleanPredictionForStructuredJsonOutput
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class InclusiveSpeechInferenceServiceModel(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val analytics: Analytics,
    tracer: Tracer,
) : InclusiveSpeechModel {

    companion object {
        private const val PERFORMANCE_CHECK_NAME = "INCLUSIVE_SPEECH_CHECK"

        /**
         * The key is the text unchanged, so only identical strings share a cached result; any
         * difference in case or whitespace gives a separate entry.
         */
        private fun identityCacheKey(text: String): String = text
    }

    private val serializer = Json

    // Keyed by the input text itself; results are computed without the remote cache
    private val cache = DefaultCache<String, InclusiveSpeechResult, Unit, String>(
        ::identityCacheKey,
        { texts, _ -> texts.map { checkInclusiveSpeechWithoutCache(it, false) } },
        analytics,
        tracer,
        PERFORMANCE_CHECK_NAME,
    )

    private suspend fun checkInclusiveSpeechWithoutCache(
        text: String,
        disableRemoteCache: Boolean,
    ): InclusiveSpeechResult {
        val task = LLMPromptTaskRequestV1(
            "correct-inclusive-language",
            text,
            mapOf(),
        )

        // Only the remote call is timed, so the logged duration excludes the cleaning and JSON
        // decoding below.
        val (prediction, inferenceDuration) = measureTimedValue {
            inferenceService.llmV1PredictPromptTask(
                task,
                modelSelector,
                disableRemoteCache,
            )
        }

        // The default Json rejects unknown keys, so decoding throws if the cleaned reply is not an
        // object with exactly a string "prediction" field; that exception propagates to the flow's
        // collector.
        val cleanedJSONString = prediction.prediction.cleanPredictionForStructuredJsonOutput()
        val correctedText = serializer.decodeFromString<InclusiveSpeechResponse>(cleanedJSONString).prediction
        val result = InclusiveSpeechResult(
            correctedText,
            true,
        )

        analytics.log(
            PERFORMANCE_CHECK_NAME,
            mapOf(
                "totalDurationInMillis" to inferenceDuration.toDouble(DurationUnit.MILLISECONDS),
            ),
        )

        return result
    }

    /**
     * The property is re-read on every access, so changing it takes effect on the next check; it
     * defaults to false, which keeps caching on.
     */
    private val isCacheDisabled: Boolean
        get() {
            return devicePropertiesManager.getBooleanDeviceProperty(
                "INCLUSIVE_SPEECH_DISABLE_CACHE",
                false,
            )
        }

    override fun checkInclusiveSpeech(text: String): Flow<InclusiveSpeechResult> {
        // The flow is cold, so the check runs only when the flow is collected and runs again on
        // each collection.
        return flow {
            val result = if (!isCacheDisabled) {
                // single() expects exactly one result for the one input text and throws if the
                // cache returns none or several.
                cache.getOrCompute(Unit, listOf(text)).single()
            } else {
                checkInclusiveSpeechWithoutCache(text, true)
            }
            emit(result)
        }
    }
}
