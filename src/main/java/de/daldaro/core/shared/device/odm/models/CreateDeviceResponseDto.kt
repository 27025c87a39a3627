package de.daldaro.core.shared.device.odm.models

import de.daldaro.core.shared.device.odm.OdmCreateDeviceResponse
import kotlinx.serialization.Serializable

@Serializable
data class CreateDeviceResponseDto(
    val id: String,
    val activationCode: String,
) {
    /**
     * Copies field for field; nothing is checked or changed.
     */
    fun toDomain(): OdmCreateDeviceResponse = OdmCreateDeviceResponse(
        id = id,
        activationCode = activationCode,
    )
}
