/*
 * Merges device registration and credentials, a polled microphone permission, the need for a model
 * update, internet reachability, the two consent contract texts, the current speaker and that
 * speaker's recording and analytics contracts into one view state, and records consent decisions.
 * Most sources are turned into StateFlows started eagerly in viewModelScope, each with a default,
 * so they hold a value before their source emits. uiState combines all ten flows by position, so
 * argument order and cast indices must stay aligned. handleAction reads the latest speaker and
 * contract text, and does nothing while no speaker is known.
 */
package de.daldaro.sdk.components.gate

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.modelmanager.DaldaroModelManager
import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.util.OSPermission
import de.daldaro.core.mobile.util.OSPermissionManager
import de.daldaro.core.mobile.util.OSPermissionStatus
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.observerFlow
import de.daldaro.core.viewmodel.DaldaroViewModel
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.sdk.api.device.DeviceManager
import de.daldaro.sdk.user.UserManager
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel that combines the gate states (device registration, credentials validity,
 * microphone permission, model updates, network connectivity, recording and user analytics consent)
 * into a single [SharedGatesViewState] and handles the actions defined in [SharedGatesViewAction].
 */
internal class SharedGatesViewModel(
    deviceManager: DeviceManager,
    private val osPermissionManager: OSPermissionManager,
    modelManager: DaldaroModelManager,
    connectivityManager: ConnectivityManager,
    recordingConsentManager: RecordingConsentManager,
    val consentManager: ConsentManager,
    userManager: UserManager,
    userAnalytics: UserAnalyticsImpl,
    userActionContext: UserActionContext,
) : DaldaroViewModel<SharedGatesViewState, SharedGatesViewAction>(userActionContext) {

    /**
     * Starts as true until deviceManager emits; Eagerly begins collecting at construction, whether
     * or not anything observes uiState.
     */
    private val isDeviceRegistered = deviceManager.isRegistered
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Same pattern as registration: true is assumed until the first credentials value arrives.
     */
    private val areDeviceCredentialsValid = deviceManager.areCredentialsValid
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // The permission status is polled once per second
    private val microphonePermissionStatus: StateFlow<OSPermissionStatus> = observerFlow(1.seconds) {
            // Runs again on each tick, so a change made in system settings (see OpenSettings)
            // appears after the next poll; until the first poll the status reads GRANTED.
            osPermissionManager.status(OSPermission.MICROPHONE)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, OSPermissionStatus.GRANTED)

    /**
     * Defaults to false, so no update is reported before modelManager emits.
     */
    private val isModelUpdateRequired = modelManager.isUpdateRequired
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Only internet reachability is kept from the network state; it is assumed reachable until the
     * first emission.
     */
    private val isOnline = connectivityManager.networkState
        .map { it.isInternetReachable }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Not turned into a StateFlow; combine and first() collect it directly, and the cast at index
     * 5 expects String values.
     */
    private val recordingContractText = recordingConsentManager.contractText

    /**
     * Used like the recording text: combine reads it at index 9 and the analytics actions read it
     * with first().
     */
    private val userAnalyticsContractText = userAnalytics.userAnalyticsContractText

    /**
     * Wraps every emission, null included, so Initial means nothing has been emitted yet, while
     * Value holding null means there is no speaker.
     */
    private val speakerId = userManager.speakerIdOrNull
        .map {
            SpeakerIdOrInitial.Value(
                speakerId = it
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SpeakerIdOrInitial.Initial)

    /**
     * flatMapLatest drops the lookup for the previous speaker when the speaker changes; with no
     * speaker it yields true, so this contract counts as present.
     */
    private val hasRecordingContract = userManager.speakerIdOrNull
        .flatMapLatest { speakerId ->
            speakerId?.let {
                consentManager.hasContract(speakerId.value, "recording")
            } ?: flowOf(true)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Same as the recording lookup, but keyed by "user-analytics".
     */
    private val hasUserAnalyticsContract = userManager.speakerIdOrNull
        .flatMapLatest { speakerId ->
            speakerId?.let {
                consentManager.hasContract(speakerId.value, "user-analytics")
            } ?: flowOf(true)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Vararg combine passes an array in argument order, e.g. values[5] is recordingContractText;
     * moving or adding a flow means shifting every index, or the casts fail at runtime. It emits
     * once every source has emitted, and initial covers the time before that.
     */
    override val uiState: StateFlow<SharedGatesViewState> = combine(
        isDeviceRegistered,
        areDeviceCredentialsValid,
        microphonePermissionStatus,
        isModelUpdateRequired,
        isOnline,
        recordingContractText,
        speakerId,
        hasRecordingContract,
        hasUserAnalyticsContract,
        userAnalyticsContractText
    ) { values ->
        SharedGatesViewState(
            isDeviceRegistered = values[0] as Boolean,
            areDeviceCredentialsValid = values[1] as Boolean,
            microphonePermissionStatus = values[2] as OSPermissionStatus,
            isModelUpdateRequired = values[3] as Boolean,
            isOnline = values[4] as Boolean,
            recordingContractText = values[5] as String,
            speakerId = values[6] as SpeakerIdOrInitial,
            hasRecordingContract = values[7] as Boolean,
            hasUserAnalyticsContract = values[8] as Boolean,
            userAnalyticsContractText = values[9] as String
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SharedGatesViewState.initial)

    /**
     * Each action runs to completion; the contract actions end early without a speaker.
     */
    override suspend fun handleAction(action: SharedGatesViewAction) {
        when (action) {
            SharedGatesViewAction.OpenSettings -> {
                osPermissionManager.openSettings()
            }
            SharedGatesViewAction.AcceptRecordingContract -> {
                // Returns when the speaker is still Initial, or when it is a Value holding null,
                // so no contract is created without an id.
                val id = (speakerId.first() as? SpeakerIdOrInitial.Value)?.speakerId ?: return
                // The contract text is read with first() when the action runs, so the stored text
                // is the latest one emitted.
                consentManager.createContract(
                    speakerId = id.value,
                    type = "recording",
                    accepted = true,
                    contractText = recordingContractText.first()
                )
            }
            SharedGatesViewAction.DeclineRecordingContract -> {
                val id = (speakerId.first() as? SpeakerIdOrInitial.Value)?.speakerId ?: return

                // Declining still stores a contract, marked accepted = false, under the same
                // "recording" type.
                consentManager.createContract(
                    speakerId = id.value,
                    type = "recording",
                    accepted = false,
                    contractText = recordingContractText.first()
                )
            }
            // Same flow as the recording accept, but with the analytics type and text.
            SharedGatesViewAction.AcceptUserAnalyticsContract -> {
                val id = (speakerId.first() as? SpeakerIdOrInitial.Value)?.speakerId ?: return
                consentManager.createContract(
                    speakerId = id.value,
                    type = "user-analytics",
                    accepted = true,
                    contractText = userAnalyticsContractText.first()
                )
            }
            // Stores a declined "user-analytics" contract for the current speaker.
            SharedGatesViewAction.DeclineUserAnalyticsContract -> {
                val id = (speakerId.first() as? SpeakerIdOrInitial.Value)?.speakerId ?: return

                consentManager.createContract(
                    speakerId = id.value,
                    type = "user-analytics",
                    accepted = false,
                    contractText = userAnalyticsContractText.first()
                )
            }
        }
    }
}
