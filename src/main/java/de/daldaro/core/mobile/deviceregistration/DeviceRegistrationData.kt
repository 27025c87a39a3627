/*
 * Serializable pair of device id and activation code used for registration.
 */
package de.daldaro.core.mobile.deviceregistration

import kotlinx.serialization.Serializable

@Serializable
public data class DeviceRegistrationData(
    val deviceId: String,
    val activationCode: String,
)
