/*
 * Serializable pair of prompt text and its identifier; neither field has a default, so decoding
 * needs both.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class PromptInfo(
    val prompt: String,
    val promptIdentifier: String
)
