/*
 * Contract that produces a Flow of strings from a task prompt, focus point and context.
 */
package de.daldaro.modelinference.llm.models

import kotlinx.coroutines.flow.Flow

interface LLMTasksModel {
    fun predictText(taskPrompt: String, focusPoint: String, context: String, maxTokens: Int): Flow<String>
}
