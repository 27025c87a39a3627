/*
 * Builds a slot group whose name is the form id's value.
 */
@file:JvmName("SlotGroupKt")

package de.daldaro.core.shared.forms.slotgroup

import de.daldaro.core.shared.forms.FormId

fun slotGroup(formId: FormId): SlotGroup {
    return SlotGroup(formId.value)
}
