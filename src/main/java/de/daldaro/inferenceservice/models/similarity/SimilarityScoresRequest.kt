/*
 * Serializable payload bundling a context, form and slot prompts, a focus point and option
 * strings.
 */
package de.daldaro.inferenceservice.models.similarity

import kotlinx.serialization.Serializable

@Serializable
data class SimilarityScoresRequest(
    val context: String,
    val formPrompt: String,
    val slotPrompt: String,
    val focusPoint: String,
    val options: List<String>
)
