/*
 * Turns a slot state from a SlotId map into a CareReportForm.TextSlot, then reads plain text back
 * out of such a slot. The converter first asserts that the slot exists and accepts only text
 * values, throwing IllegalArgumentException for null or non-text content. The text getter returns
 * the result value, or the fallback for a retryable error.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.ResultValue
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.assertSlotStateExists

fun Map<SlotId, SlotState>.getCareReportTextSlotState(name: SlotId): SeniorCareForm.CareReportForm.TextSlot {
    val state = assertSlotStateExists(name)
    return when (state) {
        is SlotState.Result -> {
            val value = state.slot.value

            when (value) {
                is ResultValue.Text -> SeniorCareForm.CareReportForm.TextSlot.Result(
                    value.value,
                    state.isFilling,
                    value.metadata,
                )
                null -> throw IllegalArgumentException("Text slot $name must always have a value")
                else -> throw IllegalArgumentException("Slot $name is not a text slot")
            }
        }
        is SlotState.RetryableError -> {
            // A retryable error becomes a TextSlot only through its fallback. A missing fallback
            // or a non-text fallback throws.
            when (val fallback = state.fallback?.value) {
                is ResultValue.Text -> SeniorCareForm.CareReportForm.TextSlot.RetryableError(fallback.value)
                null -> throw IllegalArgumentException("The care report text slot should have a fallback for retryable errors")
                else -> throw IllegalArgumentException("Fallback for slot $name is not a text slot")
            }
        }
    }
}

val SeniorCareForm.CareReportForm.TextSlot.text
    get() = when (this) {
        is SeniorCareForm.CareReportForm.TextSlot.Result -> if (isFilling) {
            // Reading text while isFilling is true throws, so callers must wait until filling
            // ends. For example, Result("abc", isFilling = false, …) yields "abc".
            throw IllegalArgumentException("Text Slot is still filling")
        } else {
            this.value
        }
        is SeniorCareForm.CareReportForm.TextSlot.RetryableError -> this.fallbackValue
    }
