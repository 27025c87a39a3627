/*
 * Sends the "group-offering-extract" prompt to a message model and turns the text reply into a
 * group offering prediction. The model call runs inside a tracing span and is timed, and its
 * duration goes to analytics. The reply is then cleaned and decoded leniently from JSON. A blank
 * group report becomes null, and a decode failure is logged and yields null instead of throwing.
 */
package de.daldaro.modelinference.llm.inferences

import co.touchlab.kermit.Logger

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.logger
import de.daldaro.inferenceservice.models.llm.LLMGroupOfferingPredictionV5
import de.daldaro.modelinference.llm.models.LLMGroupOfferingsModel
import de.daldaro.modelinference.llm.models.LlmTasksMessageModel
import de.daldaro.modelinference.util.cleanPredictionForStructuredJsonOutput

import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue

import kotlinx.serialization.json.Json

/**
 * Implements the group offerings model by handing text generation to the injected message model.
 */
class GroupOfferingExtractionInferenceV1(
    private val model: LlmTasksMessageModel,
    private val analytics: Analytics,
    private val tracer: Tracer,
) : LLMGroupOfferingsModel {

    private val logger: Logger = logger("GroupOfferingExtractionInferenceV1")

    override suspend fun predict(
        context: String,
        variables: Map<String, String>,
    ): LLMGroupOfferingPredictionV5? {
        // The span covers only the model call and the analytics event, not the parsing below.
        val (response, duration) = tracer.withSpan(
            "GroupOfferingExtractionInferenceV1.predict",
        ) {
            val timedResponse = measureTimedValue {
                model.predictMessage("group-offering-extract", context, variables).finalResult()
            }
            // The duration is cut to whole milliseconds, so a call of 1.8 seconds is logged as
            // 1800.
            analytics.log(
                "LLM_GROUP_OFFERING_INFERENCE_DURATION",
                mapOf("duration" to timedResponse.duration.toLong(DurationUnit.MILLISECONDS)),
                emptyMap(),
            )
            timedResponse
        }
        logger.i { "Inference took $duration, response: $response" }
        val cleanedResponse = response.cleanPredictionForStructuredJsonOutput()
        // Unknown keys in the reply are skipped, and null or invalid values for fields that have
        // defaults fall back to those defaults.
        val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
        return try {
            json.decodeFromString(
                LLMGroupOfferingPredictionV5.serializer(),
                cleanedResponse,
            )
                .let { parsed ->
                    // A blank group report is treated as absent
                    parsed.copy(
                        groupReport = parsed.groupReport?.takeIf { it.trim().isNotBlank() },
                    )
                }
                .also {
                    logger.i { "Parsed prediction: $it" }
                }
        } catch (t: Throwable) {
            // Returning null lets callers treat an unparseable reply the same as no prediction.
            logger.e(throwable = t) { "Failed to parse prediction" }
            null
        }
    }
}
