/*
 * Holds one chat message as a serializable pair of role and content text.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class LlmMessage(
    val role: String,
    val content: String
)
