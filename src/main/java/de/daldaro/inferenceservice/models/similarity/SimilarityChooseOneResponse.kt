/*
 * Serializable holder of a single option string, which may be null.
 */
package de.daldaro.inferenceservice.models.similarity

import kotlinx.serialization.Serializable

@Serializable
data class SimilarityChooseOneResponse(
    val option: String?
)
