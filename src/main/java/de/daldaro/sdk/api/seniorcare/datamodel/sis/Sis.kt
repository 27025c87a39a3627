/*
 * Serializable record that bundles SIS data, its risk matrix and a status.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.sis

import kotlinx.serialization.Serializable

@Serializable
data class Sis(
    val sisData: SisData,
    val riskMatrix: RiskMatrix,
    val status: Status,
)
