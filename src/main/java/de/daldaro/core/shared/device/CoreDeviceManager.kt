package de.daldaro.core.shared.device

import de.daldaro.core.shared.auth.AuthenticationManager

/**
 * Common interface for device managers that also handle authentication.
 */
interface CoreDeviceManager : DeviceManager, AuthenticationManager {
    /**
     * Register the device under the given [deviceId] using the given [activationCode].
     */
    suspend fun register(
        deviceId: String,
        activationCode: String,
    )
}
