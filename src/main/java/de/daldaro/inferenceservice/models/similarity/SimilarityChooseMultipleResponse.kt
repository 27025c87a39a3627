/*
 * Serializable response holding a list of option strings, encoded as one list field.
 */
package de.daldaro.inferenceservice.models.similarity

import kotlinx.serialization.Serializable

@Serializable
data class SimilarityChooseMultipleResponse(
    val options: List<String>
)
