/*
 * Holds two number checks for a slot value; it counts as valid only when both pass.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import kotlinx.serialization.Serializable

@Serializable
data class NumberValidation(
    val isInRange: Boolean,
    val isPresentIfRequired: Boolean,
) {
    val isValid: Boolean
        get() = isInRange && isPresentIfRequired
}
