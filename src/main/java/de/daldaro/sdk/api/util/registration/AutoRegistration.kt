/*
 * Keeps this device registered with a backend device-management API by reacting to each value of
 * the device manager's credential-validity flow. With no local device id, or an id the backend no
 * longer knows, a new device is created and registered; valid credentials only trigger a label
 * sync; invalid ones get a reset secret and a fresh activation code for the same id. The reaction
 * flow runs in the shared coroutine scope and is restarted after every failure, with an adaptive
 * delay.
 */
package de.daldaro.sdk.api.util.registration

import de.daldaro.core.mobile.util.baseHttpClientProvider
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.util.logger
import de.daldaro.sdk.api.DaldaroSDK
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

@Deprecated("Use AppConfig ODM token instead for auto registration.")
class AutoRegistration(
    private val daldaroSdk: DaldaroSDK,
    clientId: String,
    clientSecret: String,
    private val deviceRole: String = "sdk-device",
    labels: Map<String, String> = emptyMap(),
) {

    private val logger = logger("AutoRegistration")
    /**
     * Map plus lets right-hand entries win, so the auto-registration marker stays "true" even if
     * the caller passes that key.
     */
    private val labelsForDevice = labels + mapOf(
        "sdk.daldaro.de/device/auto-registration" to "true"
    )

    private val accessTokenProvider = ClientCredentialsAccessTokenProvider(
        baseHttpClientProvider,
        clientId,
        clientSecret,
        "api.vendor.example/v1",
    )

    private val deviceManagementAPI = DaldaroDeviceManagementAPI(
        baseHttpClientProvider,
        accessTokenProvider::getAccessToken
    )

    init {
        val deviceManager = daldaroSdk.deviceManager

        val registrationFlow = deviceManager.areCredentialsValid.onEach { credentialsValid ->
            val currentDeviceId = deviceManager.deviceId.first()

            if (currentDeviceId == null) {
                registerDevice()
            } else {
                val deviceDTO = deviceManagementAPI.getDevice(currentDeviceId)
                // A null result means the backend has no device for the stored id, so a new device
                // is created rather than repairing the old one.
                if (deviceDTO == null) {
                    registerDevice()
                } else {
                    if (credentialsValid) {
                        // credentials are valid, so we only need to check if the labels are up-to-date
                        if (labelsForDevice.any { (key, value) ->
                                !deviceDTO.labels.containsKey(key) || value != deviceDTO.labels[key]
                            } ) {
                            // Only keys in labelsForDevice are compared, so extra labels on the
                            // device never cause an update.
                            deviceManagementAPI.updateDeviceLabels(
                                currentDeviceId, labelsForDevice
                            )
                        }
                    } else {
                        // The id is kept: the secret is reset first, then an activation code for
                        // that same id is registered locally.
                        deviceManagementAPI.resetDeviceSecret(
                            currentDeviceId
                        )
                        val activationCode = deviceManagementAPI.getActivationCode(
                            currentDeviceId
                        )
                        deviceManager.register(
                            currentDeviceId, activationCode
                        )
                    }
                }
            }
        }

        val maxBackoff = 1.minutes
        val backoffStep = 1.seconds
        val timeSource = TimeSource.Monotonic

        // Retries with a backoff that grows on quick successive failures and shrinks after longer pauses.
        flow {
            var backoff = backoffStep
            var retriedAt: TimeMark? = null
            emitAll(registrationFlow.retryWhen { cause, _ ->
                val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
                // First failure: elapsed is infinite, the factor infinite, and backoff drops to
                // the 1s floor. Failing 10s after a retry gives 10/60, raised to 0.5, so 1s
                // becomes 2s, then 4s, up to 1 minute; a 2 minute gap gives factor 2 and halves
                // it.
                val scaleFactor = maxOf(elapsed / maxBackoff, 0.5)
                backoff = (backoff / scaleFactor).coerceIn(backoffStep, maxBackoff)
                logger.d(
                    "Failed to register device, retrying in $backoff", cause
                )
                delay(backoff)

                // The mark is taken after the delay, so elapsed measures how long the restarted
                // flow ran before failing.
                retriedAt = timeSource.markNow()

                // Returning true means retries never stop; each retry re-collects the credential
                // flow from the start.
                true
            })
        }.launchIn(sharedCoroutineScope)
    }

    /**
     * Creates a backend device with the role and labels, then hands its id and activation code to
     * the device manager.
     */
    private suspend fun registerDevice() {
        val deviceCreationDTO = deviceManagementAPI.createDevice(deviceRole, labelsForDevice)

        daldaroSdk.deviceManager.register(
            deviceCreationDTO.id, deviceCreationDTO.activationCode
        )
    }
}
