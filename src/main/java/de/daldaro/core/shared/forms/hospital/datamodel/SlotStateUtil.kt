/*
 * Turns a care report slot state from the generic slot map into a typed TextSlot, and reads the
 * usable text out of that TextSlot. A Result slot keeps its value and its filling flag. A
 * retryable error falls back to its stored fallback text. Any slot that lacks a text value, or
 * holds a non-text one, throws IllegalArgumentException.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.ResultValue
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.CareReportForm.TextSlot

fun Map<SlotId, SlotState>.getCareReportTextSlotState(name: SlotId): TextSlot {
  val careReportSlotState = assertSlotStateExists(name)
  // This when is an expression, so every SlotState subtype needs a branch; adding a subtype stops
  // this from compiling until it is handled.
  return when (careReportSlotState) {
    is SlotState.Result ->
      when (val value = careReportSlotState.slot.value) {
        is ResultValue.Text ->
          TextSlot.Result(value.value, careReportSlotState.isFilling)
        // A Result slot with no value is treated as malformed, not as empty text.
        null -> throw IllegalArgumentException("Text slot $name must always have a value")
        else -> throw IllegalArgumentException("Slot $name is not a text slot")
      }
    is SlotState.RetryableError ->
      when (val value = careReportSlotState.fallback?.value) {
        is ResultValue.Text -> TextSlot.RetryableError(value.value)
        // A retryable error is usable only through its fallback, so a missing fallback throws just
        // as a missing value does.
        null ->
          throw IllegalArgumentException(
            "The care report text slot should have a fallback for retryable errors",
          )
        else -> throw IllegalArgumentException("Fallback for slot $name is not a text slot")
      }
  }
}

val TextSlot.text: String
  get() =
    when (this) {
      is TextSlot.Result ->
        when {
          // Text that is still filling throws instead of being returned in part, so callers check
          // isFilling first or expect the exception.
          !isFilling -> value
          else -> throw IllegalArgumentException("Text Slot is still filling")
        }
      is TextSlot.RetryableError -> fallbackValue
    }
