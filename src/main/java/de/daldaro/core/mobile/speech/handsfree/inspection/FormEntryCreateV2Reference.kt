/*
 * Forwards the given V2 form entry data unchanged to the wrapped manager and returns whatever
 * createV2 returns, so callers can invoke the instance like a function.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.mobile.data.form.FormEntryManager
import de.daldaro.core.shared.data.form.FormEntryDataV2

/** Shorthand for the [FormEntryManager]'s createV2 method */
internal class FormEntryCreateV2Reference(
    private val formEntryManager: FormEntryManager,
) {
    suspend operator fun invoke(v: FormEntryDataV2) = formEntryManager.createV2(v)
}
