package de.daldaro.core.shared.nlp.topics

import de.daldaro.modelinference.topics.TopicPredictionRequest

/** Represents a topic classification model. */
interface TopicClassificationModel {
    /** Predict topics given [predictionRequest]. */
    suspend fun predictTopics(predictionRequest: TopicPredictionRequest): Set<String>
}
