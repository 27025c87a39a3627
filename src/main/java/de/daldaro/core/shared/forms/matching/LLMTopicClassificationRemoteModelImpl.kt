/*
 * Classifies topics by running the remote LLM prompt task "form-matching". The request context
 * goes in as context, and the candidate topics go in as a JSON string under "forms". The call is
 * timed and logged. The model's text is then cleaned and parsed into TopicClassificationResponse,
 * and only its forms set is returned.
 */
package de.daldaro.core.shared.forms.matching

import de.daldaro.core.shared.nlp.topics.TopicClassificationModel
import de.daldaro.core.shared.util.logger
import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.llm.LLMPromptTaskRequestV1
import de.daldaro.modelinference.topics.TopicPredictionRequest
import de.daldaro.modelinference.util.cleanPredictionForStructuredJsonOutput
import kotlin.time.measureTimedValue
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class LLMTopicClassificationRemoteModelImpl(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector,
) : TopicClassificationModel {
    /**
     * This is the default Json instance, so an unknown key in the model's reply makes decoding
     * throw.
     */
    private val serializer = Json

    override suspend fun predictTopics(predictionRequest: TopicPredictionRequest): Set<String> {
        // An empty context skips the remote call and returns no topics.
        if (predictionRequest.context.isEmpty()) {
            return emptySet()
        }
        val v =
            LLMPromptTaskRequestV1(
                taskName = "form-matching",
                context = predictionRequest.context,
                mapOf("forms" to serializer.encodeToString(predictionRequest.topics)),
            )
        val (prediction, duration) =
            measureTimedValue {
                inferenceService.llmV1PredictPromptTask(v, modelSelector, true).prediction
            }
        logger("LLMTopicClassificationRemoteModelImpl").d { "Request: $v, modelSelector: $modelSelector, duration: $duration, response: $prediction" }
        // If the cleaned prediction is not valid TopicClassificationResponse JSON,
        // decodeFromString throws a SerializationException to the caller.
        return prediction.cleanPredictionForStructuredJsonOutput().let {
            serializer.decodeFromString(TopicClassificationResponse.serializer(), it)
        }.forms
    }
}
