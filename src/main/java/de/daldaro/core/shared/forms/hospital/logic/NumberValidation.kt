/*
 * A number is valid only when it is in range and present if required.
 */
package de.daldaro.core.shared.forms.hospital.logic

data class NumberValidation(val isInRange: Boolean, val isPresentIfRequired: Boolean) {
    val isValid
        get() = isInRange && isPresentIfRequired
}
