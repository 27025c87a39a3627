package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

/**
 * Represents the response of a LLM request for a certain text task. 
 *
 * @property prediction The text prediction by the model based on the user's input for the specified task.
 */
@Serializable
data class LLMTextTaskResponseV1(
        val prediction: String,
)
