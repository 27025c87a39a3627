/*
 * Drives the device registration screen by merging local input and registration progress with
 * connectivity, device-manager and auto-registration flows into one UI state. QR scans and manual
 * submits go through registerDevice into a single request StateFlow. The pipeline started in init
 * collects that flow, calls performRegistration and writes progress into _registrationState, which
 * feeds back into uiState. A failed registration sets the per-field error flags, and the input
 * setters clear them. Because the pipeline is launched in viewModelScope at construction, requests
 * run whether or not anything collects uiState.
 */
package de.daldaro.core.mobile.deviceregistration

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.device_registration_credentials_used
import de.daldaro.core.mobile.generated.resources.device_registration_qr_code_invalid
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.device.odm.AutoRegistration
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.HandleErrorForUI
import de.daldaro.core.viewmodel.DaldaroViewModel
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.library.connectivity.isOnlineAsFlow
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlin.io.encoding.Base64
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.uuid.Uuid
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json

private const val ACTIVATION_CODE_DECODED_LENGTH = 32

class DeviceRegistrationViewModel(
    autoRegistration: AutoRegistration,
    connectivityManager: ConnectivityManager,
    userActionContext: UserActionContext,
    private val deviceManager: CoreDeviceManager,
    private val handleErrorForUI: HandleErrorForUI,
) : DaldaroViewModel<DeviceRegistrationState, DeviceRegistrationAction>(userActionContext) {
    /**
     * Progress of the latest attempt; written by the pipeline, the QR path and
     * ClearRegistrationState, and read only through uiState.
     */
    private val _registrationState = MutableStateFlow<RegistrationState>(RegistrationState.Idle)

    /**
     * Latest requested registration, null until the first one. As a StateFlow it keeps only the
     * newest value, skips a value equal to the current one, and replays the current value to each
     * new collection.
     */
    private val _registrationRequests = MutableStateFlow<DeviceRegistrationData?>(null)

    /**
     * Raw manual-entry text as typed; validated by isDeviceInfoValid and snapshotted by
     * SubmitManualRegistration.
     */
    private val _deviceId = MutableStateFlow("")
    private val _activationCode = MutableStateFlow("")
    /**
     * Set by a failed registration; each flag is cleared only when its own field is edited.
     */
    private val _isDeviceIdError = MutableStateFlow(false)
    private val _isActivationCodeError = MutableStateFlow(false)

    /**
     * True only when the device id parses as a dash-separated hex UUID and the activation code
     * Base64-decodes to exactly 32 bytes; any parse or decode exception counts as invalid. For
     * example, a 44-character code ending in a single '=' decodes to 32 bytes and passes.
     */
    @OptIn(kotlin.uuid.ExperimentalUuidApi::class)
    private val isDeviceInfoValid = _deviceId.combine(_activationCode) { deviceId, activationCode ->
        val uuidValid = runCatching { Uuid.parseHexDash(deviceId) }.isSuccess

        uuidValid && runCatching { Base64.decode(activationCode).size == 32 }.getOrDefault(false)
    }

    /**
     * Uses the vararg form of combine, so values arrive as an untyped array in the order the flows
     * are listed; the index casts below must follow that order if a source is added or moved.
     * Every emission is wrapped in NoCredentials. If any source throws, catch emits one Error
     * state and the upstream ends. stateIn starts at CheckingCredentials and keeps the sources
     * running for 5 s after the last subscriber leaves.
     */
    override val uiState: StateFlow<DeviceRegistrationState> =
        combine(
            _registrationState,
            connectivityManager.isOnlineAsFlow(),
            deviceManager.isDeviceRegistered(),
            deviceManager.areCredentialsValid,
            autoRegistration.isInUse,
            autoRegistration.error,
            isDeviceInfoValid,
            _isDeviceIdError,
            _isActivationCodeError,
        ) { values ->

            DeviceRegistrationState.NoCredentials(
                DeviceRegistrationUiData(
                    registrationState = values[0] as RegistrationState,
                    isInternetReachable = values[1] as Boolean,
                    isDeviceRegistered = values[2] as Boolean,
                    areCredentialsValid = values[3] as Boolean,
                    isAutoRegistrationEnabled = values[4] as Boolean,
                    autoRegistrationError = values[5] as String?,
                    isDeviceInfoValid = values[6] as Boolean,
                    isDeviceIdError = values[7] as Boolean,
                    isActivationCodeError = values[8] as Boolean,
                ),
            )
        }.catch<DeviceRegistrationState> { exception ->
            val errorMessage = handleErrorForUI.handleError(exception, null)
            emit(DeviceRegistrationState.Error(errorMessage.toUiText()))
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = DeviceRegistrationState.CheckingCredentials,
        )

    init {
        // Registration requests are conflated and, on failure, retried with an
        // adaptive backoff between 100 ms and 1 s.
        val requests = _registrationRequests.filterNotNull().conflate().onEach { data ->
            performRegistration(data)
        }

        // Only exceptions that escape performRegistration reach retryWhen, such as those from the
        // status checks before its try block. Retrying re-collects _registrationRequests, which
        // replays its current value, so the same request runs again. The predicate always returns
        // true, so there is no retry limit.
        fun backoffFlow(minPeriod: Duration, maxPeriod: Duration) =
            flow<DeviceRegistrationData> {
                var period = minPeriod
                var lastRetryTime: TimeMark? = null
                emitAll(
                    requests.retryWhen { exception, _ ->
                        val sinceLastRetry = lastRetryTime?.elapsedNow() ?: Duration.INFINITE
                        // Failures closer together than half of maxPeriod hit the 0.5 floor and
                        // double the period, while slower ones shrink it. For example, a failure
                        // 300 ms after the last retry gives 0.3, raised to 0.5, so 200 ms becomes
                        // 400 ms. A failure 2 s later gives 2, so 400 ms becomes 200 ms, always
                        // kept within 100 ms and 1 s.
                        val deltaRateMultiplier = (sinceLastRetry / maxPeriod).coerceAtLeast(0.5)
                        period = (period / deltaRateMultiplier).coerceIn(minPeriod, maxPeriod)
                        val errorMessage = handleErrorForUI.handleError(exception, null)
                        // The error is published before the delay, so it stays visible while
                        // waiting.
                        _registrationState.value = RegistrationState.Error(errorMessage.toUiText())
                        delay(period)
                        // Marked after the delay, so the next elapsed time measures how long the
                        // retried request ran before failing again.
                        lastRetryTime = TimeSource.Monotonic.markNow()
                        true
                    },
                )
            }

        backoffFlow(100.milliseconds, 1.seconds).launchIn(viewModelScope)
    }

    /**
     * Only an HTTP 401 carried by a Ktor ResponseException maps to the credentials-used message;
     * any other status or exception type goes through the general error handler.
     */
    private suspend fun getRegistrationError(exception: Exception): UiText =
        when ((exception as? ResponseException)?.response?.status) {
            HttpStatusCode.Unauthorized -> {
                Res.string.device_registration_credentials_used.toUiText()
            }

            else -> handleErrorForUI.handleError(exception, null).toUiText()
        }

    /**
     * Returns without touching the state when the device is already registered with valid
     * credentials. Otherwise it sets Registering, then Success or Error. An Exception from
     * register is handled here rather than by the retry logic, and it flags both input fields.
     */
    private suspend fun performRegistration(registrationData: DeviceRegistrationData) {
        val isRegistered = deviceManager.isDeviceRegistered().first()

        when {
            isRegistered && deviceManager.areCredentialsValid.first() -> Unit
            else -> {
                _registrationState.value = RegistrationState.Registering
                try {
                    deviceManager.register(
                        registrationData.deviceId,
                        registrationData.activationCode,
                    )

                    _registrationState.value = RegistrationState.Success
                } catch (e: Exception) {
                    val errorMessage = getRegistrationError(e)
                    _registrationState.value = RegistrationState.Error(errorMessage)
                    _isDeviceIdError.value = true
                    _isActivationCodeError.value = true
                }
            }
        }
    }

    /**
     * Only queues the request; the pipeline in init performs it.
     */
    private suspend fun registerDevice(data: DeviceRegistrationData) {
        _registrationRequests.emit(data)
    }

    /**
     * Any JSON decoding failure shows InvalidQRCode and queues nothing.
     */
    private suspend fun registerDeviceWithQrCode(rawData: String) {
        val registrationData = runCatching {
            Json.decodeFromString<DeviceRegistrationData>(rawData)
        }.getOrNull()

        if (registrationData == null) {
            _registrationState.value = RegistrationState.InvalidQRCode(Res.string.device_registration_qr_code_invalid.toUiText())
            return
        }

        registerDevice(registrationData)
    }

    /**
     * SubmitManualRegistration snapshots the current field values whether or not isDeviceInfoValid
     * holds.
     */
    override suspend fun handleAction(action: DeviceRegistrationAction) {
        when (action) {
            DeviceRegistrationAction.ClearRegistrationState -> {
                _registrationState.value = RegistrationState.Idle
            }
            is DeviceRegistrationAction.RegisterDeviceWithQrCode -> {
                registerDeviceWithQrCode(action.data)
            }
            is DeviceRegistrationAction.SubmitManualRegistration -> {
                registerDevice(
                    DeviceRegistrationData(
                        deviceId = _deviceId.value,
                        activationCode = _activationCode.value,
                    ),
                )
            }
        }
    }

    /**
     * Editing a field clears only that field's error flag, so the other stays marked until it is
     * edited too.
     */
    fun updateActivationCode(value: String) {
        _activationCode.value = value
        _isActivationCodeError.value = false
    }

    fun updateDeviceId(value: String) {
        _deviceId.value = value
        _isDeviceIdError.value = false
    }
}
