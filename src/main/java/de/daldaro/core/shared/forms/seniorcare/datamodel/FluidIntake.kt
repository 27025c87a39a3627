/*
 * Serializable fluid amounts: a required current value, plus a target and a maximum that may be
 * null.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class FluidIntake(
    val target: Int?,
    val maximum: Int?,
    val current: Int,
)
