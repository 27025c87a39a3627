package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

/**
 * Represents the response of a LLM request. 
 *
 * @property prediction The text prediction by the model based on the user's input.
 */
@Serializable
data class LLMResponseV1(
        val prediction: String
)
