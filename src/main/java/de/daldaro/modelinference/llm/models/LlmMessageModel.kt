/*
 * Contract that answers an LlmMessage history with a Flow of strings, taking an optional system
 * prompt and cache switch.
 */
package de.daldaro.modelinference.llm.models

import kotlinx.coroutines.flow.Flow

interface LlmMessageModel {
    fun predictMessage(messageHistory: List<LlmMessage>, maxTokens: Int, systemPrompt: String? = null, disableCache: Boolean = false): Flow<String>
}
