/*
 * Holds the id and activation code that createDevice in OdmDataSource returns.
 */
package de.daldaro.core.shared.device.odm

data class OdmCreateDeviceResponse(
    val id: String,
    val activationCode: String,
)
