/*
 * Serializable payload mapping each string key to one float score.
 */
package de.daldaro.inferenceservice.models.similarity

import kotlinx.serialization.Serializable

@Serializable
data class SimilarityScoresResponse(
    val scores: Map<String, Float>
)
