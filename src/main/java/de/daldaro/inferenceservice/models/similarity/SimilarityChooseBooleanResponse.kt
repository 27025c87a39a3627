/*
 * Holds one boolean value that kotlinx.serialization encodes as a single-field object.
 */
package de.daldaro.inferenceservice.models.similarity

import kotlinx.serialization.Serializable

@Serializable
data class SimilarityChooseBooleanResponse(
    val value: Boolean
)
