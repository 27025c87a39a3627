/*
 * Defines the request body for an LLM message call, serialized with kotlinx.serialization so
 * multiword properties appear under snake_case keys. Only messages and maxTokens are required;
 * every other setting defaults to null.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether the null defaults are written out or left out depends on the encodeDefaults and
 * explicitNulls settings of the Json instance that encodes this class.
 */
@Serializable
data class LLMMessageRequestV4(
    val messages: List<LLMInputMessage>,
    @SerialName("max_tokens")
    val maxTokens: Int,
    val system: List<LLMInputMessage.ContentBlock.Text>? = null,
    val temperature: Float? = null,
    @SerialName("top_p")
    val topP: Float? = null,
    @SerialName("top_k")
    val topK: Int? = null,
    @SerialName("output_config")
    val outputConfig: LLMOutputConfig? = null,
    val tools: List<LLMToolDefinition>? = null,
    @SerialName("tool_choice")
    val toolChoice: LLMToolChoice? = null,
    @SerialName("stop_sequences")
    val stopSequences: List<String>? = null,
    val thinking: LLMThinkingConfig? = null,
    @SerialName("cache_control")
    val cacheControl: LLMCacheControl? = null,
)
