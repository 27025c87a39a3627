/*
 * Checks whether one slot of one form instance in a stored entry was filled by the model; the
 * extension wraps a one-off checker.
 */
package de.daldaro.core.shared.forms.analytics

import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId

internal class WasFilledByModel(
    private val formEntry: FormEntryDataV2
) : (FormId, Int, SlotId) -> Boolean {

    override fun invoke(formId: FormId, index: Int, slotId: SlotId): Boolean {
        // Looks up by the raw string values of the ids; a missing form or slot, or an out-of-range
        // index, yields null, which never equals MODEL, so the result is false.
        val valueSource = formEntry.forms[formId.value]
            ?.instances?.getOrNull(index)
            ?.slots?.get(slotId.value)
            ?.valueSource
        return valueSource == FormEntryDataV2.Form.Instance.Slot.ValueSource.MODEL
    }
}

internal fun FormEntryDataV2.wasFilledByModel(formId: FormId, index: Int, slotId: SlotId): Boolean =
    WasFilledByModel(this)(formId, index, slotId)
