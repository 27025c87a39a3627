/*
 * Serializable request that pairs one context text with a set of topics, so duplicate topics
 * collapse.
 */
package de.daldaro.inferenceservice.models.topics

import kotlinx.serialization.Serializable

@Serializable
data class ScoresRequestV1(
    val context: String,
    val topics: Set<String>,
)
