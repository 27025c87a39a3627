/*
 * Wraps a group name string in a distinct inline value type.
 */
package de.daldaro.core.shared.forms.slotgroup

@JvmInline
value class SlotGroup(
    val group: String,
)
