package de.daldaro.core.shared.device

import de.daldaro.core.shared.systemcheck.CheckResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * getDeviceId and getOrganization default to the first emission of the deviceId and organization
 * flows, so implementers only supply those flows.
 */
interface DeviceManager {
    /**
     * Checks if the device is registered and has valid credentials.
     *
     * @return Flow that emits true if the device is registered and has valid credentials, false otherwise
     */
    val areCredentialsValid: Flow<Boolean>

    /**
     * Checks if the device is registered.
     * Emits true if the device is registered, false otherwise.
     * Be aware that the credentials can become invalid even though this method returns true.
     */
    fun isDeviceRegistered(): Flow<Boolean>

    /**
     * Connectivity check to the API.
     * Can for example be used in onboarding to determine if the device has connection to the API.
     */
    suspend fun connectivityCheck(): CheckResult

    /**
     * Utility method to get the device id, throws a DeviceNotRegisteredException if the device is not registered.
     * Only use this method if you are sure that the device is already registered.
     *
     * @return The device id, or throws an Exception if the device is not registered.
     */
    suspend fun getDeviceId(): String {
        // Uses only the first emission: a null there throws at once instead of waiting for
        // registration. DeviceNotRegisteredException is an IllegalStateException.
        return deviceId.first() ?: throw DeviceNotRegisteredException()
    }

    /**
     * Get the deviceId, will emit null if the device is not registered.
     */
    val deviceId: Flow<String?>

    /**
     * Utility method to get the organization, throws a DeviceNotRegisteredException if the device is not registered.
     * Only use this method if you are sure that the device is already registered.
     *
     * @return The organization, or throws an Exception if the device is not registered.
     */
    suspend fun getOrganization(): String {
        // Same rule as getDeviceId: a first emission of null throws.
        return organization.first() ?: throw DeviceNotRegisteredException()
    }

    /**
     * Get the organization, will emit null if the device is not registered.
     */
    val organization: Flow<String?>
}
