/*
 * Serializable request holding messages, a token limit and an optional system prompt that stays
 * null when omitted.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class LLMMessageRequestV1(
    val messages: List<LlmMessage>,
    val maxTokens: Int,
    val systemPrompt: String? = null,
)
