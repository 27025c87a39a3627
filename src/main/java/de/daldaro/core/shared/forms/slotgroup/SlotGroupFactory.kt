@file:JvmName("SlotGroupKt")

package de.daldaro.core.shared.forms.slotgroup

/**
 * The form id is used unchanged as the slot group name.
 */
fun slotGroup(formId: String): SlotGroup {
    return SlotGroup(formId)
}
