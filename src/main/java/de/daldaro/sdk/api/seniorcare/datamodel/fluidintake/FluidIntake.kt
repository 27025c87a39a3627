package de.daldaro.sdk.api.seniorcare.datamodel.fluidintake

import kotlinx.serialization.Serializable

/**
 * Fluid intake information.
 */
@Serializable
data class FluidIntake(
    val target: Int,
    val current: Int,
)
