/*
 * Serializable reply holding a map from string keys to Float scores.
 */
package de.daldaro.inferenceservice.models.similarity

import kotlinx.serialization.Serializable

@Serializable
data class SimilarityScoresHugeDictionaryResponse(
    val scores: Map<String, Float>,
)
