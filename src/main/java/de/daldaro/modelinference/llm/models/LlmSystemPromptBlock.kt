package de.daldaro.modelinference.llm.models

import kotlinx.serialization.Serializable

/**
 * A single contiguous block of the system prompt sent to the model.
 *
 * When [isCachePoint] is `true`, it marks the end of a stable prefix that can be
 * cached.
 */
@Serializable
data class LlmSystemPromptBlock(
    val content: String,
    val isCachePoint: Boolean = false,
)
