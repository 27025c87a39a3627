/*
 * Serializable payload of four strings with no defaults, so decoding needs every field present.
 */
package de.daldaro.inferenceservice.models.similarity

import kotlinx.serialization.Serializable

@Serializable
data class SimilarityChooseBooleanRequest(
    val context: String,
    val formPrompt: String,
    val slotPrompt: String,
    val focusPoint: String,
)
