package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

/**
 * Represents a request for a particular LLM text task.
 *
 * @property taskPrompt The prompt for the LLM to understand the task.
 * @property focusPoint The focus point of the text for the specified task.
 * @property userInput The user input text.
 * @property maxTokens Maximum number of tokens the LLM is allowed to create to complete the request.
 */
@Serializable
data class LLMTextTaskRequestV1(
        val taskPrompt: String,
        val focusPoint: String,
        val userInput: String,
        val maxTokens: Int
)
