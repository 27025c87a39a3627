/*
 * Serializable output holding the context, float values keyed by topic string, and a separate set
 * of found topics.
 */
package de.daldaro.modelinference.topics

import kotlinx.serialization.Serializable

@Serializable
data class TopicPredictionResult(
    val context: String,
    val probabilities: Map<String, Float>,
    val topicsFound: Set<String>,
)
