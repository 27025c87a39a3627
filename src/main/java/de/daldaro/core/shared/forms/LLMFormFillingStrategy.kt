package de.daldaro.core.shared.forms

import de.daldaro.core.shared.forms.slotgroup.SlotGroup
import de.daldaro.modelinference.llm.forms.PromptInfo

/**
 * Filling strategy that fills a group of a form with an LLM.
 *
 * @param taskName The name of the task.
 * @param overrideFormPrompt An optional prompt that is used instead of the default one.
 * @param slotGroup The group affected by the LLM form filling.
 * @param additionalVariables A map of additional variables that can give additional context for the
 *     given prompt.
 * @param fillOnEmptyContext Whether filling also runs for empty contexts.
 * @param optionFilter If set, only the supplied options will be evaluated, for this specific LLM filling task
 * @param useCase The use case passed on to the LLM.
 * @param llmFormFillingQuirks List of quirks to apply during LLM filling.
 */
data class LLMFormFillingStrategy(
    val taskName: String,
    val overrideFormPrompt: PromptInfo? = null,
    val slotGroup: SlotGroup,
    val additionalVariables: Map<String, String> = emptyMap(),
    val fillOnEmptyContext: Boolean = true,
    val optionFilter: Set<String>? = null,
    val useCase: String? = null,
    val llmFormFillingQuirks: List<LLMFormFillingQuirk> = emptyList(),
) : FillingStrategy
