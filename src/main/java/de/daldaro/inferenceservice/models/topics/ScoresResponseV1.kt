/*
 * Serializable response that maps topic strings to float scores.
 */
package de.daldaro.inferenceservice.models.topics

import kotlinx.serialization.Serializable

@Serializable
data class ScoresResponseV1(
    val scores: Map<String, Float>,
)
