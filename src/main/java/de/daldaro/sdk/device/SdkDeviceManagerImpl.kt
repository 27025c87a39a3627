/*
 * Implements the SDK's public DeviceManager by delegating to the core device manager and passing
 * its registration, credential and device-ID flows through unchanged. Registration uses either a
 * device ID plus an activation code, or a self-registration run. In that run, the core
 * browser-flow data is copied into the SDK's own BrowserFlow type before the caller's callback is
 * invoked.
 */
package de.daldaro.sdk.device

import de.daldaro.core.shared.auth.DeviceAuthFlow
import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.sdk.api.device.DeviceManager
import kotlinx.coroutines.flow.Flow

class SdkDeviceManagerImpl(
  private val deviceManager: CoreDeviceManager,
  httpClient: HttpClientProvider,
) : DeviceManager {
  /**
   * Built once per instance from the same core manager and HTTP provider, with a fixed device
   * label and client ID.
   */
  private val deviceSelfRegistrationManager =
    DeviceSelfRegistrationManager(
      deviceManager,
      httpClient,
      "sdk-device",
      "YOUR_SELF_REGISTRATION_CLIENT_ID",
    )
  /**
   * The flows are read once at construction, so each getter returns the same Flow instance on
   * every access.
   */
  private val isRegisteredFlow = deviceManager.isDeviceRegistered()
  private val areCredentialsValidFlow = deviceManager.areCredentialsValid
  private val deviceIdFlow = deviceManager.deviceId

  override val deviceId: Flow<String?> get() = deviceIdFlow

  override val isRegistered: Flow<Boolean> get() = isRegisteredFlow
  override val areCredentialsValid: Flow<Boolean> get() = areCredentialsValidFlow

  override suspend fun register(deviceId: String, activationCode: String) =
    deviceManager.register(deviceId, activationCode)

  /**
   * The map tags the self-registration request with a marker flag.
   */
  override suspend fun selfRegistration(authorizationBrowserFlow: suspend (DeviceManager.BrowserFlow) -> Unit) =
    deviceSelfRegistrationManager.selfRegistration(
      mapOf(
        "sdk.daldaro.de/device/self-registration" to "true",
      ),
    ) { deviceFlow: DeviceAuthFlow.BrowserFlow ->
      // Map the core auth flow to the SDK's public browser flow type.
      authorizationBrowserFlow.invoke(
        DeviceManager.BrowserFlow(
          deviceFlow.userCode,
          deviceFlow.verificationUri,
          deviceFlow.verificationUriComplete,
        ),
      )
    }
}
