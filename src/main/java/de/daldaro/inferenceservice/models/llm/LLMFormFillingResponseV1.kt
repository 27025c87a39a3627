/*
 * Serializable form-filling response that maps each string key to one LLMSlotResult.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class LLMFormFillingResponseV1(
    val llmSlotResults: Map<String, LLMSlotResult>
)
