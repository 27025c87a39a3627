/*
 * Serializable input for a similarity request: context, prompts, focus point and option-set name,
 * with nullable subset and topK.
 */
package de.daldaro.inferenceservice.models.similarity

import kotlinx.serialization.Serializable

@Serializable
data class SimilarityScoresHugeDictionaryRequest(
    val context: String,
    val formPrompt: String,
    val slotPrompt: String,
    val focusPoint: String,
    val optionsName: String,
    val subset: String?,
    val topK: Int?,
)
