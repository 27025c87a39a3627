/*
 * Holds an optional lower and upper bound for a vital value, serializable with
 * kotlinx.serialization.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class VitalWarningValue(
    val lowerBound: Double?,
    val upperBound: Double?,
)
