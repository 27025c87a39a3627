/*
 * Serializable value pairing a form, focus point index and slot; equality compares all three.
 */
package de.daldaro.core.shared.forms

import kotlinx.serialization.Serializable

@Serializable
data class ValueIdentifier(
    val formId: FormId,
    val focusPointIndex: Int,
    val slot: SlotId
)
