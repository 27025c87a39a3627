/*
 * Variant of LlmMessageModel that takes the system prompt as LlmSystemPromptBlock items and adds
 * temperature, topP and topK, each defaulting to null.
 */
package de.daldaro.modelinference.llm.models

import kotlinx.coroutines.flow.Flow

interface LlmMessageV2Model {
    /**
     * Unlike LlmMessageModel, this signature has no disableCache parameter.
     */
    fun predictMessage(
        messageHistory: List<LlmMessage>,
        maxTokens: Int,
        systemPrompt: List<LlmSystemPromptBlock> = emptyList(),
        temperature: Float? = null,
        topP: Float? = null,
        topK: Int? = null,
    ): Flow<String>
}
