/*
 * Serializable SIS type plus optional existing SIS data, which toSisConfig turns into a SisConfig.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisData
import kotlinx.serialization.Serializable

@Serializable
data class SimpleSisConfig(
    val type: SisConfig.Type,
    val existingSISData: SisData?,
)
