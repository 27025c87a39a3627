/*
 * Suspending contract that turns a task name, context, form config and variables into results
 * keyed by SlotId.
 */
package de.daldaro.modelinference.llm.models

import de.daldaro.modelinference.llm.forms.LLMFormConfig
import de.daldaro.modelinference.llm.forms.LLMSlotResult
import de.daldaro.modelinference.llm.forms.SlotId

interface LlmFormFillingModel {
    /**
     * Unlike LLMGroupOfferingsModel, variables has no default here, so callers must pass a map.
     */
    suspend fun predict(taskName: String, context: String, llmFormConfig: LLMFormConfig, variables: Map<String, String>): Map<SlotId, LLMSlotResult>
}
