/*
 * Serializable range made of two numeric bounds, either of which may be null.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.vital

import kotlinx.serialization.Serializable

@Serializable
data class VitalWarningValue(
    val lowerBound: Double?,
    val upperBound: Double?
)
