package de.daldaro.core.shared.forms.filling.assessments

import de.daldaro.modelinference.llm.forms.LLMSlotConfig
import de.daldaro.modelinference.llm.forms.LLMSlotResult
import de.daldaro.modelinference.llm.forms.SingleMultiSchemaStyle

/**
 * Artifacts returned when an assessment is applied.
 *
 * @param config Assessed / optionally modified LLM config.
 *
 * @param reverse Unapply assessment to the result.
 *
 * @param schemaStyleOverride Optional override of schema style.
 */
internal class Applied(
    val config: LLMSlotConfig,
    val schemaStyleOverride: SingleMultiSchemaStyle?,
    val reverse: (LLMSlotResult) -> LLMSlotResult,
)
