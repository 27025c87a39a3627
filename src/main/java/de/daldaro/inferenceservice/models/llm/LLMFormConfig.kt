/*
 * Serializable form setup that pairs one PromptInfo with LLMSlotConfig entries keyed by string.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class LLMFormConfig(val formPromptInfo: PromptInfo, val slotConfigs: Map<String, LLMSlotConfig>)
