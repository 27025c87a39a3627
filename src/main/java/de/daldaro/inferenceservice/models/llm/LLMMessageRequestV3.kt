/*
 * Serializable request holding messages, a token limit and system prompt blocks, which default to
 * an empty list.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

/**
 * The temperature, topP and topK sampling fields stay null unless set.
 */
@Serializable
data class LLMMessageRequestV3(
    val messages: List<LlmMessageV3>,
    val maxTokens: Int,
    val systemPrompt: List<LlmSystemPromptBlockV3> = emptyList(),
    val temperature: Float? = null,
    val topP: Float? = null,
    val topK: Int? = null,
)
