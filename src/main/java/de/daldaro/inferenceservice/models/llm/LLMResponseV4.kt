package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

/**
 * Reply of the predict-message-v4 endpoint: the generated text.
 */
@Serializable
data class LLMResponseV4(
        val prediction: String
)
