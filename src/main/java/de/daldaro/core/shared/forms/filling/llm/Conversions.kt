/*
 * Converts between form slot configurations and the inference library's LLM form types, in both
 * directions. toLLMFormConfig turns each slot into a typed LLMSlotConfig with a derived prompt
 * identifier. toSlotStates maps the model's per-slot results back into FormFillingResult slot
 * states. Both functions link slots by rebuilding the library's SlotId from the same string value.
 * The result map given to toSlotStates therefore needs an entry for every slot in the map it is
 * given.
 */
package de.daldaro.core.shared.forms.filling.llm

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.modelinference.llm.forms.LLMFormConfig
import de.daldaro.modelinference.llm.forms.LLMSlotConfig
import de.daldaro.modelinference.llm.forms.LLMSlotResult
import de.daldaro.modelinference.llm.forms.PromptInfo

/**
 * Every slot config sets isNullPredictionAllowed to true. A HugeDictionary slot calls error, which
 * throws IllegalStateException, so one such slot makes the whole conversion fail rather than
 * dropping that slot.
 */
fun Map<SlotId, FormConfig.Form.Slot>.toLLMFormConfig(formPromptInfo: PromptInfo): LLMFormConfig {
    // The lambda captures the incoming formPromptInfo, so slot identifiers nest under the original
    // form identifier, not under the "/description" one. For example, form identifier "f" and slot
    // value "s" give "f/s/description" for the slot and "f/description" for the form.
    val makePromptInfo: (SlotId, String) -> PromptInfo = { slotId, prompt ->
        PromptInfo(
            prompt = prompt,
            promptIdentifier = "${formPromptInfo.promptIdentifier}/${slotId.value}/description",
        )
    }
    return LLMFormConfig(
        formPromptInfo = formPromptInfo.copy(
            promptIdentifier = "${formPromptInfo.promptIdentifier}/description",
        ),
        slotConfigs = map { (slotId, config) ->
            de.daldaro.modelinference.llm.forms.SlotId(slotId.value) to when (config) {
                is FormConfig.Form.Slot.Boolean -> LLMSlotConfig.BooleanSlot(
                    promptInfo = makePromptInfo(slotId, config.prompt),
                    isNullPredictionAllowed = true,
                )
                is FormConfig.Form.Slot.Number -> LLMSlotConfig.Number(
                    promptInfo = makePromptInfo(slotId, config.prompt),
                    isNullPredictionAllowed = true,
                )
                is FormConfig.Form.Slot.Text -> LLMSlotConfig.Text(
                    promptInfo = makePromptInfo(slotId, config.prompt),
                    isNullPredictionAllowed = true,
                )
                is FormConfig.Form.Slot.Dictionary -> LLMSlotConfig.SingleSelect(
                    promptInfo = makePromptInfo(slotId, config.prompt),
                    isNullPredictionAllowed = true,
                    options = config.options,
                )
                is FormConfig.Form.Slot.MultiDictionary -> LLMSlotConfig.MultiSelect(
                    promptInfo = makePromptInfo(slotId, config.prompt),
                    isNullPredictionAllowed = true,
                    options = config.options,
                )
                is FormConfig.Form.Slot.Time -> LLMSlotConfig.Time(
                    promptInfo = makePromptInfo(slotId, config.prompt),
                    isNullPredictionAllowed = true,
                )
                is FormConfig.Form.Slot.Date -> LLMSlotConfig.Date(
                    promptInfo = makePromptInfo(slotId, config.prompt),
                    isNullPredictionAllowed = true,
                )
                is FormConfig.Form.Slot.DateTime -> LLMSlotConfig.DateTime(
                    promptInfo = makePromptInfo(slotId, config.prompt),
                    isNullPredictionAllowed = true,
                )
                is FormConfig.Form.Slot.HugeDictionary -> error("HugeDictionary slots are not supported")
            }
        }.toMap(),
    )
}

/**
 * The function iterates over slots, not over the receiver, so the output has exactly one entry per
 * configured slot and any extra result entries are ignored.
 */
fun Map<de.daldaro.modelinference.llm.forms.SlotId, LLMSlotResult>.toSlotStates(
    slots: Map<SlotId, FormConfig.Form.Slot>,
): Map<SlotId, FormFillingResult.SlotState> {
    return slots.mapValues { (slotId, _) ->
            val key = de.daldaro.modelinference.llm.forms.SlotId(slotId.value)
            // The lookup uses a rebuilt library SlotId, so it matches only when that type compares
            // equal by its value.
            val slotResult = get(key)
            if (slotResult != null) {
                // Each typed success value becomes a Result holding the matching FormFillingResult
                // slot. A null SingleSelect value, a null success value and every error type all
                // give a Result with a null slot, so callers cannot tell a declined prediction
                // from a rejected one. Time, Date and DateTime are built with an empty string as
                // their second argument, and MultiDictionary with two nulls.
                when (slotResult) {
                    is LLMSlotResult.Success -> when (val slot = slotResult.value) {
                        is LLMSlotResult.LLMSlotResultValue.BooleanSlot -> makeSlotStateResult(
                            FormFillingResult.Slot.Boolean(slot.value)
                        )
                        is LLMSlotResult.LLMSlotResultValue.Number -> makeSlotStateResult(
                            FormFillingResult.Slot.Number(slot.value)
                        )
                        is LLMSlotResult.LLMSlotResultValue.Text -> makeSlotStateResult(
                            FormFillingResult.Slot.Text(slot.value)
                        )
                        is LLMSlotResult.LLMSlotResultValue.SingleSelect -> makeSlotStateResult(
                            slot.value?.let { FormFillingResult.Slot.Dictionary(it) }
                        )
                        is LLMSlotResult.LLMSlotResultValue.MultiSelect -> makeSlotStateResult(
                            FormFillingResult.Slot.MultiDictionary(slot.value, null, null)
                        )
                        is LLMSlotResult.LLMSlotResultValue.Time -> makeSlotStateResult(
                            FormFillingResult.Slot.Time(slot.value, "")
                        )
                        is LLMSlotResult.LLMSlotResultValue.Date -> makeSlotStateResult(
                            FormFillingResult.Slot.Date(slot.value, "")
                        )
                        is LLMSlotResult.LLMSlotResultValue.DateTime -> makeSlotStateResult(
                            FormFillingResult.Slot.DateTime(slot.value, "")
                        )
                        null -> makeSlotStateResult(null)
                    }
                    is LLMSlotResult.Error -> when (slotResult.errorType) {
                        // Listing the error types without an else branch makes this when
                        // expression stop compiling if ErrorType gains a constant.
                        LLMSlotResult.ErrorType.INVALID_OPTION,
                        LLMSlotResult.ErrorType.TYPE_MISMATCH,
                        LLMSlotResult.ErrorType.NULL_NOT_ALLOWED -> makeSlotStateResult(null)
                    }
                }
            } else {
                // A missing result is treated as a contract breach and throws
                // IllegalStateException naming the converted key.
                error("Slot result not found for $key")
            }
        }
        .toMap()
}

/**
 * Every state built here has isFilling set to false.
 */
private fun makeSlotStateResult(slot: FormFillingResult.Slot?): FormFillingResult.SlotState.Result {
    return FormFillingResult.SlotState.Result(slot, isFilling = false)
}
