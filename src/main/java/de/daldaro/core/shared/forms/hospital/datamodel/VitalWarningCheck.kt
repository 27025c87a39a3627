/*
 * Lists the outcomes of comparing a vital value with its bounds.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

enum class VitalWarningCheck {
    OK,
    BELOW_LOWER_BOUND,
    ABOVE_UPPER_BOUND,
}
