/*
 * Adapts topic classification to a remote inference service. Each request's context and candidate
 * topics are copied into a versioned request and sent with the injected model selector. The topics
 * in the response are returned.
 */
package de.daldaro.core.shared.nlp.topics

import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.topics.TopicsRequestV1
import de.daldaro.modelinference.topics.TopicPredictionRequest

/**
 * Implementation of [TopicClassificationModel] that uses [inferenceService]
 * to run topic prediction with the models selected by [modelSelector].
 * */
class TopicClassificationInferenceServiceModel(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector
) : TopicClassificationModel {

    override suspend fun predictTopics(predictionRequest: TopicPredictionRequest): Set<String> {
        val response = inferenceService.topicsV1Topics(
            TopicsRequestV1(
                context = predictionRequest.context,
                topics = predictionRequest.topics
            ),
            modelSelector
        )
        // The service's topics are passed back as they come, with no check against the requested
        // candidates.
        return response.topics
    }
}
