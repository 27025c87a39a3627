/*
 * Checks whether the configured filling strategy lets the model fill a given form slot; the
 * extension builds a new checker on each call.
 */
package de.daldaro.core.shared.forms.analytics

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.SlotId

internal class IsFillableByModel(
    private val formConfig: FormConfig
) : (FormId, SlotId) -> Boolean {

    override fun invoke(formId: FormId, slotId: SlotId): Boolean {
        val filingStrategy =
            formConfig.forms[formId]?.slots?.get(slotId)?.fillingStrategy
        // An unknown form or slot gives null and so false; NoopFillingStrategy also counts as not
        // fillable.
        return filingStrategy != null && filingStrategy != NoopFillingStrategy
    }

}

internal fun FormConfig.isFillableByModel(formId: FormId, slotId: SlotId): Boolean =
    IsFillableByModel(this)(formId, slotId)
