/*
 * Carries the five pass flags of one tire check in serializable form; the helper functions create,
 * combine and rank them.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.Serializable

@Serializable
data class TireValidationResult(
    val hasTireDataForAxle: Boolean,
    val isTireSizeValid: Boolean,
    val isTireLoadIndexValid: Boolean,
    val isTireSpeedIndexValid: Boolean,
    val isMudAndSnowTireValid: Boolean,
)
