/*
 * Serializable payload that carries the labels for a create-device call.
 */
package de.daldaro.core.shared.device.odm.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateDeviceRequest(
    val labels: Map<String, String>,
)
