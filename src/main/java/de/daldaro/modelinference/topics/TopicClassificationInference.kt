/*
 * Suspending contract that turns a topic prediction request into a result.
 */
package de.daldaro.modelinference.topics

interface TopicClassificationInference {
  suspend fun predict(predictionRequest: TopicPredictionRequest): TopicPredictionResult
}
