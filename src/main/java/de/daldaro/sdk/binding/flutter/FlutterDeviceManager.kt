/*
 * Exposes the SDK's device manager to the Flutter binding by forwarding registration and passing
 * its state values through. During self-registration, each browser-flow callback is copied into
 * the serializable BrowserFlow and emitted on a shared flow for listeners to collect.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.device.DeviceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.Serializable

internal class FlutterDeviceManager() {
    private val deviceManager = DaldaroSDK.getInstance().deviceManager
    /**
     * This flow has no replay or buffer, so emit waits for the current collectors and drops values
     * that nobody collects. Listeners must therefore subscribe before selfRegistration starts.
     */
    private val _selfRegistrationBrowserFlow = MutableSharedFlow<BrowserFlow>()
    val selfRegistrationBrowserFlow: Flow<BrowserFlow> = _selfRegistrationBrowserFlow

    /**
     * These values are read once from the wrapped manager, when this object is constructed.
     */
    val isRegistered = deviceManager.isRegistered
    val areCredentialsValid = deviceManager.areCredentialsValid
    val deviceId = deviceManager.deviceId

    suspend fun register(deviceId: String, activationCode: String) {
        deviceManager.register(deviceId, activationCode)
    }

    suspend fun selfRegistration() {
        deviceManager.selfRegistration { browserFlow ->
            _selfRegistrationBrowserFlow.emit(
                BrowserFlow(
                    userCode = browserFlow.userCode,
                    verificationUri = browserFlow.verificationUri,
                    verificationUriComplete = browserFlow.verificationUriComplete,
                )
            )
        }
    }

    @Serializable
    internal data class BrowserFlow(
        val userCode: String,
        val verificationUri: String,
        val verificationUriComplete: String,
    )
}
