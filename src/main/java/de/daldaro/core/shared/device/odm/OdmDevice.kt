/*
 * Holds a device as returned by getDevice in OdmDataSource; lastSeenAt may be null, and so may any
 * value in properties.
 */
package de.daldaro.core.shared.device.odm

import kotlin.time.Instant

data class OdmDevice(
    val id: String,
    val role: String,
    val labels: Map<String, String>,
    val lastSeenAt: Instant?,
    val metadata: Map<String, String>,
    val organizationConfigurations: List<String>,
    val properties: Map<String, String?>,
)
