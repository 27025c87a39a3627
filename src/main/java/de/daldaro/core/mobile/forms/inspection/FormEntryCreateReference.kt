/*
 * Wraps a FormEntryManager so that calling the object runs createV2 on the entry and returns its
 * result.
 */
package de.daldaro.core.mobile.forms.inspection

import de.daldaro.core.mobile.data.form.FormEntryManager
import de.daldaro.core.shared.data.form.FormEntryDataV2

private class FormEntryCreateReference(
    private val receiver: FormEntryManager,
) {
    suspend operator fun invoke(v: FormEntryDataV2) = receiver.createV2(v)
}
