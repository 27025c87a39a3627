/*
 * Serializable wire shape of a device that converts to the domain OdmDevice by passing each field
 * through unchanged, including a null lastSeenAt and null property values.
 */
package de.daldaro.core.shared.device.odm.models

import de.daldaro.core.shared.device.odm.OdmDevice
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Wire form of a device; lastSeenAt and the values in properties may be null.
 */
@Serializable
internal data class DeviceDto(
    val id: String,
    val role: String,
    val labels: Map<String, String>,
    val lastSeenAt: Instant?,
    val metadata: Map<String, String>,
    val organizationConfigurations: List<String>,
    val properties: Map<String, String?>,
) {
    /**
     * Maps field for field by name and does no validation, so empty strings or maps reach
     * OdmDevice as received.
     */
    fun toDomain() =
        OdmDevice(
            id = id,
            role = role,
            labels = labels,
            lastSeenAt = lastSeenAt,
            metadata = metadata,
            organizationConfigurations = organizationConfigurations,
            properties = properties,
        )
}
