/*
 * Builds the speech button's UI state by combining layout settings, the inspection's pressed and
 * mode flows, handsfree recording and activation, and gate and catalog readiness into one state
 * flow. Each emitted Content carries the actions that button presses should send, chosen by
 * whether all gates pass. handleAction carries those actions to the inspection, the handsfree
 * manager, the local user data, the catalog manager or the local gate flag. Host code tunes
 * visibility, header, option and sizing through the VehicleInspectionUIManager setters, whose
 * MutableStateFlows feed straight back into the combined state.
 */
package de.daldaro.sdk.components.inspection

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.ui.speechButtonDefaultSize
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.CoreDevicePropertiesManager
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.DaldaroViewModelWithParams
import de.daldaro.sdk.analytics.setupDaldaroUIManagerAnalytics
import de.daldaro.sdk.api.device.DeviceManager
import de.daldaro.sdk.api.vehicleinspection.VehicleInspectionUIManager
import de.daldaro.sdk.components.gate.SharedGatesViewState
import de.daldaro.sdk.components.inspection.gate.passesGate
import de.daldaro.sdk.components.seniorcare.maxSpeechButtonBottomOffset
import de.daldaro.sdk.components.seniorcare.maxSpeechButtonSize
import de.daldaro.sdk.components.seniorcare.minSpeechButtonBottomOffset
import de.daldaro.sdk.components.seniorcare.minSpeechButtonSize
import de.daldaro.sdk.internal.speech.amplitude.GetSpeechButtonAmplitudeAnimationLevel
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Implements VehicleInspectionUIManager so the host adjusts this view model's flows directly,
 * while Compose reads uiState and the amplitude flows.
 */
internal class VehicleInspectionSpeechButtonUiViewModel(
    private val vehicleInspection: VehicleInspectionImpl,
    userActionContext: UserActionContext,
    analytics: Analytics,
    deviceManager: DeviceManager,
    private val devicePropertiesManager: CoreDevicePropertiesManager,
    private val handsfreeManager: HandsfreeManager,
    getAmplitudeAnimationLevel: GetSpeechButtonAmplitudeAnimationLevel,
    params: Params,
) : DaldaroViewModelWithParams<
    VehicleInspectionSpeechButtonUiViewModel.Params,
    VehicleInspectionSpeechButtonUiViewState,
    VehicleInspectionSpeechButtonUiViewAction
    >(userActionContext),
    VehicleInspectionUIManager {

    // Set only by the LaunchGates and CloseGates actions; it decides whether the gate UI is shown
    // and is not part of passesGates.
    private val areGatesShown = MutableStateFlow(false)
    // Starts at 50.dp without going through the range checks in setSpeechButtonBottomPadding.
    private val speechButtonBottomOffset = MutableStateFlow(50.dp)
    private val speechButtonSize = MutableStateFlow(speechButtonDefaultSize)
    // Shares the inspection's pressed flow, which also drives the amplitude level below as its
    // recording input.
    private val isSpeechButtonActive = vehicleInspection.isSpeechButtonPressed
    private val isVisible = MutableStateFlow(true)
    // Internal mutable flows, so module code can write them directly as well as through the
    // setters.
    internal val showInspectionItemHeader = MutableStateFlow(true)
    internal val showWasFixedImmediatelyOption = MutableStateFlow(true)
    override val uiState: StateFlow<VehicleInspectionSpeechButtonUiViewState>
    val amplitudeAnimationLevel: StateFlow<Float>
    val drawAmplitudeIndicator: StateFlow<Boolean>
    private val isOpen: Flow<Boolean>

    init {
        setupDaldaroUIManagerAnalytics(analytics, vehicleInspection, viewModelScope)

        // A null device id is shown as "-" so the state always holds a String.
        val deviceId = deviceManager.deviceId.map { it ?: "-" }
        val mode = vehicleInspection.mode
        val isHandsfreeSpeechRecognitionRecording = handsfreeManager.isRecording
        val isHandsfreeActive =
            handsfreeManager.isActivated
        val sharedGatesViewState = params.sharedGatesViewState
        val catalogManagerStatus = vehicleInspection.vehicleInspectionCatalogManager.status
        // Reduces the current inspection item to whether one is set, which is one of the three
        // passesGates conditions.
        val hasCurrentInspectionItem = vehicleInspection.inspectionItem.map { it != null }

        // With more than five flows, combine hands over an untyped array whose indices follow the
        // argument order here; the last three flows are nested into a Triple at index 11.
        // Reordering or inserting an argument shifts every cast below and fails at runtime.
        uiState = combine(
            speechButtonBottomOffset,
            speechButtonSize,
            isSpeechButtonActive,
            isVisible,
            showInspectionItemHeader,
            showWasFixedImmediatelyOption,
            deviceId,
            mode,
            areGatesShown,
            isHandsfreeSpeechRecognitionRecording,
            isHandsfreeActive,
            combine(
                sharedGatesViewState,
                catalogManagerStatus,
                hasCurrentInspectionItem,
            ) { gatesState, catalogStatus, hasInspectionItem ->
                Triple(gatesState, catalogStatus, hasInspectionItem)
            },
        ) { array ->
            val (gatesState, catalogStatus, hasInspectionItem) = @Suppress("UNCHECKED_CAST")
                (array[11] as Triple<SharedGatesViewState, InspectionCatalogManagerImpl.UIStatus, Boolean>)
            // Index 10 is handsfreeManager.isActivated and index 9 is
            // handsfreeManager.isRecording, following the argument order above.
            val handsfreeActiveExternal = array[10] as Boolean
            val isHandsfreeSpeechRecognitionRecording = array[9] as Boolean
            // Every gate must pass, the catalog status must satisfy passesGate, and an inspection
            // item must be set. With an item missing, every gated action below becomes
            // LaunchGates.
            val passesGates = gatesState.areAllGatesPassed &&
                    catalogStatus.passesGate() &&
                    hasInspectionItem

            // A new Content is built on every upstream emission, so the action fields always match
            // the latest gate and recording values.
            VehicleInspectionSpeechButtonUiViewState.Content(
                speechButtonBottomOffset = array[0] as Dp,
                speechButtonSize = array[1] as Dp,
                isSpeechButtonActive = array[2] as Boolean || isHandsfreeSpeechRecognitionRecording,
                isVisible = array[3] as Boolean,
                showInspectionItemHeader = array[4] as Boolean,
                showWasFixedImmediatelyOption = array[5] as Boolean,
                catalogStatus = catalogStatus,
                isInspectionItemSet = hasInspectionItem,
                deviceId = array[6] as String,
                openSpeechUiMode = array[7] as VehicleInspectionImpl.Mode?,
                isHandsfreeActivated = handsfreeActiveExternal && passesGates,
                areGatesShown = array[8] as Boolean,
                changeIsHandsfreeActiveAction = if (passesGates) {
                    // The toggle flips the stored handsfree flag based on its current value, not
                    // on the gated isHandsfreeActivated shown in the state.
                    if (handsfreeActiveExternal) {
                        // For example, with passesGates true and handsfree stored as active, the
                        // toggle emits DisableHandsfree, which writes false to
                        // userLocalDataManager.
                        VehicleInspectionSpeechButtonUiViewAction.DisableHandsfree
                    } else {
                        VehicleInspectionSpeechButtonUiViewAction.EnableHandsfree
                    }
                } else {
                    // Handling LaunchGates sets areGatesShown to true, which re-emits this state
                    // with areGatesShown true.
                    VehicleInspectionSpeechButtonUiViewAction.LaunchGates
                },
                openHandsfreeButtonPressAction = if (passesGates) {
                    VehicleInspectionSpeechButtonUiViewAction.LaunchHandsfree
                } else {
                    VehicleInspectionSpeechButtonUiViewAction.LaunchGates
                },
                speechButtonPressInAction = if (passesGates) {
                    // While handsfree recognition is recording, a press stops that recording
                    // instead of starting a push-to-talk press.
                    if (isHandsfreeSpeechRecognitionRecording) {
                        VehicleInspectionSpeechButtonUiViewAction.StopHandsfreeRecording
                    } else {
                        VehicleInspectionSpeechButtonUiViewAction.SpeechButtonPressIn
                    }
                } else {
                    VehicleInspectionSpeechButtonUiViewAction.LaunchGates
                },
                speechButtonPressOutAction =
                if (isHandsfreeSpeechRecognitionRecording) {
                    // No press-out action is offered while handsfree is recording, so releasing
                    // the button sends nothing.
                    null
                } else {
                    // Press-out is not gated: when gates fail, press-in becomes LaunchGates but
                    // release still maps to SpeechButtonPressOut.
                    VehicleInspectionSpeechButtonUiViewAction.SpeechButtonPressOut
                },
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5_000,
            ),
            initialValue = VehicleInspectionSpeechButtonUiViewState.Initial
        )

        // Level is derived from the current speech button controller and the pressed flow; it
        // reads 0f until a collector subscribes. Upstream collection stops 5 s after the last
        // collector leaves and restarts on the next subscription, the same sharing used for
        // uiState.
        amplitudeAnimationLevel = getAmplitudeAnimationLevel(
            controller = vehicleInspection.speechButtonControllerManager.controller,
            isRecording = vehicleInspection.isSpeechButtonPressed
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5_000,
            ),
            initialValue = 0f
        )

        // Whether the amplitude indicator is drawn follows the use case's isEnabled flow and is
        // false until first collected.
        drawAmplitudeIndicator = getAmplitudeAnimationLevel.isEnabled.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5_000,
            ),
            initialValue = false
        )

        // Passed through unchanged from the inspection, which isOpen() exposes to the host.
        isOpen = vehicleInspection.isOpen
    }

    // Maps each action to a single call or flag write; actions not listed fall into else and are
    // ignored.
    override suspend fun handleAction(action: VehicleInspectionSpeechButtonUiViewAction) {
        when (action) {
            is VehicleInspectionSpeechButtonUiViewAction.SpeechButtonPressIn ->
                vehicleInspection.onSpeechButtonPressIn()

            is VehicleInspectionSpeechButtonUiViewAction.SpeechButtonPressOut ->
                vehicleInspection.onSpeechButtonPressOut()

            is VehicleInspectionSpeechButtonUiViewAction.StopHandsfreeRecording ->
                handsfreeManager.stopListening()

            is VehicleInspectionSpeechButtonUiViewAction.LaunchHandsfree ->
                vehicleInspection.openHandsfree()

            is VehicleInspectionSpeechButtonUiViewAction.EnableHandsfree ->
                vehicleInspection.userLocalDataManager.setIsHandsfreeActive(true)

            is VehicleInspectionSpeechButtonUiViewAction.DisableHandsfree ->
                vehicleInspection.userLocalDataManager.setIsHandsfreeActive(false)

            is VehicleInspectionSpeechButtonUiViewAction.LaunchGates ->
                areGatesShown.value = true

            is VehicleInspectionSpeechButtonUiViewAction.CloseGates ->
                areGatesShown.value = false

            is VehicleInspectionSpeechButtonUiViewAction.Close ->
                vehicleInspection.close()

            is VehicleInspectionSpeechButtonUiViewAction.UpdateCatalogs ->
                vehicleInspection.vehicleInspectionCatalogManager.updateCatalogs()

            is VehicleInspectionSpeechButtonUiViewAction.RefreshDeviceProperties ->
                devicePropertiesManager.updateProperties()

            else -> Unit
        }
    }

    // Returns the inspection's own open flow; this view model keeps no open state of its own.
    override fun isOpen(): Flow<Boolean> = isOpen

    // Writes straight to the flow that feeds uiState index 3.
    override fun setIsVisible(isVisible: Boolean) {
        this.isVisible.value = isVisible
    }

    // Feeds uiState index 4.
    override fun setShowInspectionItemHeader(visible: Boolean) {
        showInspectionItemHeader.value = visible
    }

    // Feeds uiState index 5.
    override fun setShowWasFixedImmediatelyOption(visible: Boolean) {
        showWasFixedImmediatelyOption.value = visible
    }

    // An out-of-range value throws IllegalArgumentException from require and leaves the current
    // offset unchanged. Both bounds are inclusive.
    override fun setSpeechButtonBottomPadding(value: Dp) {
        require(value >= minSpeechButtonBottomOffset) { "Bottom padding must be at least $minSpeechButtonBottomOffset" }
        require(value <= maxSpeechButtonBottomOffset) { "Bottom padding must be at most $maxSpeechButtonBottomOffset" }

        this.speechButtonBottomOffset.value = value
    }

    // Same inclusive range check as the bottom padding; a rejected size keeps the previous value.
    override fun setSpeechButtonSize(size: Dp) {
        require(size >= minSpeechButtonSize) { "Speech button size must be at least $minSpeechButtonSize" }
        require(size <= maxSpeechButtonSize) { "Speech button size must be at most $maxSpeechButtonSize" }

        speechButtonSize.value = size
    }

    // Supplies the gate state flow whose areAllGatesPassed is one of the three conditions in
    // passesGates.
    data class Params(val sharedGatesViewState: StateFlow<SharedGatesViewState>)
}
