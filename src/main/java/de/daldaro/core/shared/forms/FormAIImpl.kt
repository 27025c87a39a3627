package de.daldaro.core.shared.forms

import de.daldaro.core.shared.forms.filling.FormFillingResult

/**
 * Carries the model's scores, reranking scores, alternatives and text metadata into the result,
 * unlike the Value-based conversion below.
 */
private fun FormFillingResult.Slot.resultToResultValue(): ResultValue = when (this) {
    is FormFillingResult.Slot.Boolean -> ResultValue.Boolean(value)
    is FormFillingResult.Slot.Dictionary -> ResultValue.SingleDictionary(value)
    is FormFillingResult.Slot.MultiDictionary -> ResultValue.MultiDictionary(value, scores, rerankingScores)
    is FormFillingResult.Slot.HugeDictionary -> ResultValue.HugeDictionary(value, alternatives)
    is FormFillingResult.Slot.Number -> ResultValue.Number(value)
    is FormFillingResult.Slot.Text -> ResultValue.Text(value, metadata)
    is FormFillingResult.Slot.Time -> ResultValue.Time(value)
    is FormFillingResult.Slot.Date -> ResultValue.Date(value)
    is FormFillingResult.Slot.DateTime -> ResultValue.DateTime(value)
}

/**
 * Only the MultiDictionary and HugeDictionary branches read modelValue, taking their scores or
 * alternatives from it; Text drops metadata.
 */
internal fun Value.toResultValue(modelValue: FormFillingResult.Slot?): ResultValue = when (this) {
    is Value.Boolean -> ResultValue.Boolean(value)
    is Value.SingleDictionary -> ResultValue.SingleDictionary(value)
    is Value.MultiDictionary -> modelValue.let {
        // A non-null model slot of another kind fails with IllegalStateException, and a null one
        // yields null scores.
        check(
            it == null || it is FormFillingResult.Slot.MultiDictionary
        ) {
            "Expected model value to be MultiDictionary or null but was $it"
        }
        val multiDictionary = it as FormFillingResult.Slot.MultiDictionary?
        ResultValue.MultiDictionary(value, multiDictionary?.scores, multiDictionary?.rerankingScores)
    }
    is Value.HugeDictionary -> ResultValue.HugeDictionary(
        value,
        (modelValue as FormFillingResult.Slot.HugeDictionary?)?.alternatives
    )
    is Value.Text -> ResultValue.Text(value)
    is Value.Number -> ResultValue.Number(value)
    is Value.Time -> ResultValue.Time(value)
    is Value.Date -> ResultValue.Date(value)
    is Value.DateTime -> ResultValue.DateTime(value)
}

/**
 * Cached forms are matched to current forms by list position under the same FormId. A missing id
 * or a shorter cached list leaves those forms unchanged.
 */
internal fun Map<FormId, List<Form>>.useStateFromCache(cache: Map<FormId, List<Form>>) =
    mapValues { (id, forms) ->
        val firstTurnForms = cache[id] ?: emptyList()
        forms.mapIndexed { index, form ->
                var result = form
                val firstTurnForm = firstTurnForms.getOrNull(index)
                // Only a cached Match state is reused; any other cached state leaves the form as
                // is.
                val firstTurnState = firstTurnForm?.state as? FormState.Match

                if (firstTurnState != null) {
                    val slotStates = firstTurnState.slots
                    val overwroteState = when (val state = form.state) {
                        is FormState.Match -> {
                            // A different focus point means the cached slots do not apply, so the
                            // current state is kept.
                            if (firstTurnState.focusPoint == state.focusPoint) {
                                // Keep the slot results of the cached form for slots that are still filling
                                val overwroteSlots = state.slots.mapValues { (slotId, slotState) ->
                                    var result = slotState
                                    // Only slots present in the current state are kept. Slots
                                    // found only in the cache are not added, and slots missing
                                    // from the cache stay unchanged.
                                    val firstTurnSlot = slotStates[slotId]
                                    if (firstTurnSlot is SlotState.Result) {
                                        if (slotState is SlotState.Result && slotState.isFilling) {
                                            result = slotState.copy(slot = firstTurnSlot.slot)
                                        }
                                    }
                                    result
                                }

                                state.copy(slots = overwroteSlots)
                            } else {
                                state
                            }
                        }
                        else -> state
                    }
                    result = result.copy(state = overwroteState)
                }

                result
            }
    }
