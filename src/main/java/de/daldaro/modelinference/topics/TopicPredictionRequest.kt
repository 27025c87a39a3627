/*
 * Serializable pairing of a context string with a set of topic strings, so duplicate topics
 * collapse.
 */
package de.daldaro.modelinference.topics

import kotlinx.serialization.Serializable

@Serializable
data class TopicPredictionRequest(
    val context: String,
    val topics: Set<String>,
)
