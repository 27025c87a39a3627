/*
 * Keeps this device registered with an ODM service while an ODM token is present in the app
 * configuration properties, and mirrors the outcome into app states and an error flow. The token
 * and optional JSON device labels are read from the properties, and every change restarts
 * registration. Registration then reacts to each credential-validity value from the device manager
 * by looking up, creating or relabelling the remote device. Work starts in init, runs in the given
 * scope and is retried after any failure with an adaptive backoff.
 */
package de.daldaro.core.shared.device.odm

import de.daldaro.core.shared.appconfig.AppConfig
import de.daldaro.core.shared.appconfig.AppState
import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.logger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.json.Json

public class AutoRegistrationImpl(
    private val deviceManager: CoreDeviceManager,
    private val odmDataSource: OdmDataSource,
    private val appConfig: AppConfig,
    coroutineScope: CoroutineScope,
) : AutoRegistration {

    private val logger = logger("AutoRegistration")

    public override val isInUse: Flow<Boolean> = appConfig
        .properties
        .map { properties -> properties["daldaro/device-management/odm-token"] != null }
        .distinctUntilChanged()

    private val _error = MutableStateFlow<String?>(null)
    public override val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * Label JSON that does not decode as a map of strings throws here, which fails the
     * registration flow and enters the retry loop in init; distinctUntilChanged keeps unrelated
     * property edits from restarting registration.
     */
    private val credentials = appConfig
        .properties
        .map { props ->
            val odmToken = props["daldaro/device-management/odm-token"]
            val deviceLabels = props["daldaro/device-management/device-labels"]
                ?.let { Json.decodeFromString<Map<String, String>>(it) }
            Pair(odmToken, deviceLabels)
        }
        .distinctUntilChanged()

    /**
     * transformLatest cancels the running registration, including its collection of credential
     * validity, whenever the token or labels change.
     */
    private val registrationFlow: Flow<Unit> = credentials.transformLatest { (odmToken, deviceLabels) ->
        if (odmToken != null) {
            // The auto-registration label is added last, so it overrides a same-named key from the
            // configured labels.
            val labelsForDevice = deviceLabels.orEmpty() +
                mapOf("core.daldaro.de/device/odm/auto-registration" to "true")
            // Each validity value reruns the block below: invalid local credentials create a new
            // remote device, while valid ones reuse the device found for the token if there is
            // one.
            deviceManager.areCredentialsValid.collect { credentialsValid ->
                val id =
                    if (credentialsValid) {
                        val existingDevice = odmDataSource
                            .runCatching { getDevice(odmToken) }
                            .getOrRethrowWithContext("fetch registered device from odm token")
                        if (existingDevice == null) {
                            registerDevice(
                                labelsForDevice = labelsForDevice,
                                odmToken = odmToken,
                            )
                        } else if (labelsForDevice.any { (key, value) -> existingDevice.labels[key] != value }) {
                            odmDataSource.updateDeviceLabels(labelsForDevice, odmToken)
                            existingDevice.id
                        } else {
                            existingDevice.id
                        }
                    } else {
                        registerDevice(
                            labelsForDevice = labelsForDevice,
                            odmToken = odmToken,
                        )
                    }
                appConfig.updateAppState(
                    AppState(
                        key = APP_STATE_KEY,
                        value = "registered",
                        message = "Device registered: $id",
                        isError = false,
                    ),
                )
                appConfig.updateAppState(
                    AppState(
                        key = DEVICE_ID_APP_STATE_KEY,
                        value = id,
                        message = "Device id",
                        isError = false,
                    ),
                )
                _error.value = null
            }
        } else {
            // Without a token the status is set to no-odm-token and the device id state is reset
            // to an empty value.
            appConfig.updateAppState(
                AppState(
                    key = APP_STATE_KEY,
                    value = "no-odm-token",
                    message = "Auto registration disabled, because no odm token is available",
                    isError = false,
                ),
            )
            appConfig.updateAppState(
                AppState(
                    key = DEVICE_ID_APP_STATE_KEY,
                    value = "",
                    message = "No device id",
                    isError = false,
                ),
            )
        }

        // This is reached only after the branch above completes. In the token case the error is
        // cleared after each successful registration instead.
        _error.value = null
    }

    /**
     * Creates the device remotely first, then hands its id and activation code to the device
     * manager, and returns the id.
     */
    private suspend fun registerDevice(
        labelsForDevice: Map<String, String>,
        odmToken: String,
    ): String {
        val device = odmDataSource.createDevice(labelsForDevice, odmToken)
        deviceManager.register(device.id, device.activationCode)
        return device.id
    }

    init {
        // backoff and retriedAt are local to this flow builder, so they keep their values across
        // every retry of registrationFlow.
        flow {
            var backoff = 1.seconds
            var retriedAt: TimeMark? = null
            emitAll(
                registrationFlow.retryWhen { failure, _ ->
                    // The longer ago the last retry was, the shorter the next backoff gets.
                    val timeSinceFirstFailure = retriedAt?.elapsedNow() ?: Duration.INFINITE
                    // On the first failure there is no mark, the ratio is infinite, backoff
                    // becomes 0 and is raised to 1s. A failure 10s after the last retry gives a
                    // ratio of 0.5 after coercion, doubling backoff to 2s, then 4s and so on up to
                    // 1 min; a failure 2 min after the last retry halves it.
                    val relativeToMinute = (timeSinceFirstFailure / 1.minutes).coerceAtLeast(0.5)
                    backoff = (backoff / relativeToMinute)
                        .coerceIn(1.seconds, 1.minutes)
                    // Only failures for which isFailure holds write the error status; the error
                    // flow and the log are updated for every failure.
                    if (failure.isFailure) {
                        appConfig.updateAppState(
                            AppState(
                                key = APP_STATE_KEY,
                                value = "error",
                                message = "Failed auto registration of device: ${failure.allMessages()}",
                                isError = true,
                            ),
                        )
                    }
                    _error.value = failure.allMessages()
                    logger.d(failure) {
                        "Failed to register device, retrying in $backoff"
                    }
                    delay(backoff)
                    // The mark is taken after the delay, so the next failure's elapsed time
                    // excludes the wait.
                    retriedAt = TimeSource.Monotonic.markNow()
                    // Returning true retries without limit.
                    true
                },
            )
        }.launchIn(coroutineScope)
    }

    companion object {
        /**
         * Keys of the app states written by this class for the registration status and the device
         * id.
         */
        private const val APP_STATE_KEY = "daldaro/odm/auto-registration-status"
        private const val DEVICE_ID_APP_STATE_KEY = "daldaro/odm/device-id"
    }
}
