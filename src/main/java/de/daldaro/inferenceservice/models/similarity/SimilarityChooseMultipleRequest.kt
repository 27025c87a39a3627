/*
 * Serializable request that pairs four text fields (context, form prompt, slot prompt, focus
 * point) with a list of option strings.
 */
package de.daldaro.inferenceservice.models.similarity

import kotlinx.serialization.Serializable

@Serializable
data class SimilarityChooseMultipleRequest(
    val context: String,
    val formPrompt: String,
    val slotPrompt: String,
    val focusPoint: String,
    val options: List<String>
)
