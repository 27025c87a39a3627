package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.withPrefix

/**
 * Binds formId so callers pass only slot id and value.
 */
fun <T> (suspend (FormId, SlotId, T) -> Unit).withForm(formId: FormId): suspend (SlotId, T) -> Unit = { slotId, value
  ->
  this@withForm(formId, slotId, value)
}

/**
 * Prefixes every form id before delegating.
 */
fun <T> (suspend (FormId, SlotId, T) -> Unit).withFormPrefix(
  prefix: String,
): suspend (FormId, SlotId, T) -> Unit = { formId, slotId, value ->
  this@withFormPrefix(formId.withPrefix(prefix), slotId, value)
}
