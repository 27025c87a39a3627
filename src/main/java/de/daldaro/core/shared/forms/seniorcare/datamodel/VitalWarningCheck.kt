/*
 * Serializable result of checking a vital reading against warning bounds.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
enum class VitalWarningCheck {
    OK, BELOW_LOWER_BOUND, ABOVE_UPPER_BOUND
}
