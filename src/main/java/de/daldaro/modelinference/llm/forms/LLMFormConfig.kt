package de.daldaro.modelinference.llm.forms

import kotlinx.serialization.Serializable

/**
 * Overrides default to empty, so decoded input may omit that field.
 */
@Serializable
data class LLMFormConfig(
    val formPromptInfo: PromptInfo,
    val slotConfigs: Map<SlotId, LLMSlotConfig>,
    val slotSchemaStyleOverrides: Map<SlotId, SingleMultiSchemaStyle> = emptyMap()
)
