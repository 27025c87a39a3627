/*
 * Serializable pair of optional lower and upper vital-sign bounds.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class VitalWarningValue(
    val lowerBound: Double?,
    val upperBound: Double?
)
