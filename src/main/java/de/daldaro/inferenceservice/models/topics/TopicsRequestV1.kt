/*
 * Serializable request with the same fields as the scores request: context text plus a topic set.
 */
package de.daldaro.inferenceservice.models.topics

import kotlinx.serialization.Serializable

@Serializable
data class TopicsRequestV1(
    val context: String,
    val topics: Set<String>,
)
