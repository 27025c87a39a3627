/*
 * Builds the speech button's UI state by merging local settings, device-property overwrites,
 * speech-manager state, handsfree recording and onboarding and gate status into one StateFlow.
 * Setter methods write private MutableStateFlows, and each is combined with the decoded
 * overwrites, where a present overwrite field wins over the set value. The merged state also
 * decides which action a press in or press out dispatches. Built-in and custom buttons therefore
 * both end up in handleAction through the same state. The gates-shown flag changes only through
 * the LaunchGates and OnCloseGatesUI actions.
 */
package de.daldaro.sdk.components.seniorcare

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlowOrNull
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.DaldaroViewModelWithParams
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUIManager
import de.daldaro.sdk.api.seniorcare.components.SeniorCareSpeechUIAlignment
import de.daldaro.sdk.api.seniorcare.onboarding.LessonType
import de.daldaro.sdk.components.gate.SharedGatesViewState
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsItem
import de.daldaro.sdk.internal.speech.amplitude.GetSpeechButtonAmplitudeAnimationLevel
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import de.daldaro.sdk.seniorcare.SeniorCareUiOverwritesDeviceProperty
import de.daldaro.sdk.seniorcare.SpeechButtonVisibilityController
import de.daldaro.sdk.seniorcare.onboarding.OnboardingManagerImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import de.daldaro.sdk.components.Colors

/**
 * Implements SeniorCareSpeechButtonUIManager, so outside callers change appearance only through
 * the setters below. Those changes reach the UI only by way of uiState.
 */
internal class SeniorCareSpeechButtonUiViewModel(
    private val seniorCareSpeechManager: SeniorCareSpeechManagerImpl,
    private val handsfreeManager: HandsfreeManager,
    private val onboardingManager: OnboardingManagerImpl,
    devicePropertiesManager: DevicePropertiesManager,
    getAmplitudeAnimationLevel: GetSpeechButtonAmplitudeAnimationLevel,
    params: Params,
    userActionContext: UserActionContext,
    speechButtonVisibilityController: SpeechButtonVisibilityController
) : DaldaroViewModelWithParams<SeniorCareSpeechButtonUiViewModel.Params, SeniorCareSpeechButtonUiViewState, SeniorCareSpeechButtonUiViewAction>(
    userActionContext
),
    SeniorCareSpeechButtonUIManager {
    /**
     * The gate state is supplied from outside and is read only inside the nested combine of
     * uiState.
     */
    data class Params(
        val sharedGatesViewState: StateFlow<SharedGatesViewState>
    )

    /**
     * Becomes true on LaunchGates and false on OnCloseGatesUI, and is reported unchanged in the
     * view state as areGatesShown.
     */
    private val areGatesShown = MutableStateFlow(false)

    /**
     * A missing property yields null, meaning no overwrites apply. A property that cannot be
     * decoded also yields null, so no overwrites apply either.
     */
    private val overwrites =
        devicePropertiesManager.getStringDevicePropertyAsFlowOrNull("SDK_SENIOR_CARE_UI_OVERWRITES")
            .map { it?.let { runCatching { Json.decodeFromString<SeniorCareUiOverwritesDeviceProperty>(it) }.getOrNull() } }

    /**
     * Starting values for the setter flows; 20.dp lies inside the 15.dp to 200.dp range that
     * setSpeechButtonBottomPadding enforces.
     */
    private val defaultSpeechButtonBottomOffset = 20.dp
    private val defaultSpeechButtonHorizontalOffset = 50.dp
    private val defaultAlignment = SeniorCareSpeechUIAlignment.CENTER

    private val _speechButtonBottomOffset = MutableStateFlow(defaultSpeechButtonBottomOffset)
    /**
     * An overwrite field, when present, beats the set value: with 30.dp set and an overwrite of
     * 60, the result is 60.dp. With the field null or no overwrites, it stays 30.dp. Overwrite
     * values skip the setter's range checks.
     */
    private val speechButtonBottomOffset = _speechButtonBottomOffset.combine(overwrites) { offset, overwrites ->
        overwrites?.speechButtonBottomOffset?.dp ?: offset
    }

    private val _speechButtonHorizontalOffset = MutableStateFlow(defaultSpeechButtonHorizontalOffset)
    private val speechButtonHorizontalOffset = _speechButtonHorizontalOffset.combine(overwrites) { offset, overwrites ->
        overwrites?.speechButtonHorizontalOffset?.dp ?: offset
    }

    private val _speechButtonSize = MutableStateFlow(SpeechButtonDefaults.size)
    /**
     * Falls back to SpeechButtonDefaults.size until a setter call or an overwrite supplies a size.
     */
    private val speechButtonSize = _speechButtonSize.combine(overwrites) { size, overwrites ->
        overwrites?.speechButtonSize?.dp ?: size
    }

    private val _speechButtonColor = MutableStateFlow(speechButtonDefaultColor)
    /**
     * The overwrite color is converted with toComposeColor before it replaces the value set
     * locally.
     */
    private val speechButtonColor = _speechButtonColor.combine(overwrites) { color, overwrites ->
        overwrites?.speechButtonColor?.toComposeColor() ?: color
    }

    private val _alignment = MutableStateFlow(defaultAlignment)
    private val alignment = _alignment.combine(overwrites) { alignment, overwrites ->
        overwrites?.alignment ?: alignment
    }

    private val _isVisible = MutableStateFlow(speechButtonDefaultVisibility)
    /**
     * Suppression beats everything else: if the controller suppresses the button, the result is
     * false even when an overwrite says visible. Without suppression, a null overwrite falls back
     * to the setter value, which starts as speechButtonDefaultVisibility.
     */
    private val isVisible = combine(_isVisible, overwrites, speechButtonVisibilityController.isSuppressed) {
        isVisible, overwrites, isSuppressed ->
        if (isSuppressed) {
            false
        } else {
            overwrites?.isVisible ?: isVisible
        }
    }

    /**
     * Twelve sources go through the list form of combine, so the lambda reads them by index. The
     * order of the sources must match indices 0 to 11. The three onboarding and gate flows are
     * packed into one Triple. The result stays Initial until every source has emitted at least
     * once. Upstream collection continues for 5 seconds after the last subscriber leaves.
     */
    override val uiState: StateFlow<SeniorCareSpeechButtonUiViewState> =
        combine(
            isVisible,
            seniorCareSpeechManager.activeUiMode,
            seniorCareSpeechManager.pendingSISConversations,
            seniorCareSpeechManager.pendingHandsfreeResultsCount,
            speechButtonBottomOffset,
            speechButtonHorizontalOffset,
            speechButtonColor,
            speechButtonSize,
            alignment,
            handsfreeManager.isRecording,
            seniorCareSpeechManager.isButtonPressed,
            combine(
                onboardingManager.shouldReceiveOnboarding,
                params.sharedGatesViewState,
                areGatesShown
            ) { shouldReceiveOnboarding, allGatesPassed, areGatesShown ->
                Triple(shouldReceiveOnboarding, allGatesPassed, areGatesShown)
            }
        ) { values ->
            val isVisible = values[0] as Boolean
            // Null is passed on as openSpeechUiMode when no speech UI mode is active.
            val activeUiMode = values[1] as UIMode?
            @Suppress("UNCHECKED_CAST")
            val pendingSISConversations = values[2] as List<PausedSisConversationsItem>
            val pendingHandsfreeResultsCount = values[3] as Int
            val speechButtonBottomOffset = values[4] as Dp
            val speechButtonHorizontalOffset = values[5] as Dp
            val speechButtonColor = values[6] as Color
            val speechButtonSize = values[7] as Dp
            val alignment = values[8] as SeniorCareSpeechUIAlignment
            val isHandsfreeRecording = values[9] as Boolean
            val isButtonPressed = values[10] as Boolean
            // Despite its name, allGatesPassed holds the whole SharedGatesViewState, and its flag
            // is read below.
            val (shouldReceiveOnboarding, allGatesPassed, areGatesShown) = values[11] as Triple<Boolean, SharedGatesViewState, Boolean>

            // Pending onboarding counts as not passed. For example, if all gates are passed but
            // shouldReceiveOnboarding is true, this is false and a press launches the gates.
            val gatesPassed = allGatesPassed.areAllGatesPassed && !shouldReceiveOnboarding

            SeniorCareSpeechButtonUiViewState.Content(
                isVisible = isVisible,
                openSpeechUiMode = activeUiMode,
                speechButtonBottomOffset = speechButtonBottomOffset,
                speechButtonHorizontalOffset = speechButtonHorizontalOffset,
                speechButtonColor = speechButtonColor,
                speechButtonSize = speechButtonSize,
                alignment = alignment,
                isSpeechButtonActive = isHandsfreeRecording || isButtonPressed,
                pausedSisSessions = pendingSISConversations,
                handsfreeResultsCount = pendingHandsfreeResultsCount,
                shouldReceiveOnboarding = shouldReceiveOnboarding,
                areGatesShown = areGatesShown,
                speechButtonPressInAction = if (gatesPassed) {
                    // While a handsfree recording runs, a press stops it instead of starting a
                    // software press.
                    if (isHandsfreeRecording) {
                        SeniorCareSpeechButtonUiViewAction.OnStopHandsfreeRecording
                    } else {
                        SeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressIn
                    }
                } else {
                    // Any press before the gates and onboarding are passed only shows the gates.
                    SeniorCareSpeechButtonUiViewAction.LaunchGates
                },
                speechButtonPressOutAction = if (!isHandsfreeRecording) {
                    SeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressOut
                } else {
                    null
                }
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            SeniorCareSpeechButtonUiViewState.Initial
        )

    /**
     * Derived from the button controller and the pressed state, and reads 0f until the derived
     * flow emits.
     */
    val amplitudeAnimationLevel: StateFlow<Float> = getAmplitudeAnimationLevel(
        seniorCareSpeechManager.seniorCareSpeechButtonControllerManager.controller,
        seniorCareSpeechManager.isButtonPressed
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        0f
    )

    /**
     * Stays false until isEnabled emits, so the indicator is not drawn at first.
     */
    val drawAmplitudeIndicator = getAmplitudeAnimationLevel.isEnabled.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )

    /**
     * Forwards the manager's flow as is, with no caching in this view model.
     */
    override val isSpeechUIOpen: Flow<Boolean> = seniorCareSpeechManager.isAnyOpen

    /**
     * Every action maps to exactly one manager call or flag write. The when is exhaustive over the
     * action type, so a new action must be handled here.
     */
    override suspend fun handleAction(action: SeniorCareSpeechButtonUiViewAction) = when (action) {
        SeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressIn -> {
            seniorCareSpeechManager.setSoftwareButtonPressed(true)
        }
        SeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressOut -> {
            seniorCareSpeechManager.setSoftwareButtonPressed(false)
        }
        SeniorCareSpeechButtonUiViewAction.OnHandsfreePress -> {
            seniorCareSpeechManager.openHandsfree()
        }
        SeniorCareSpeechButtonUiViewAction.OnStopHandsfreeRecording -> {
            handsfreeManager.stopListening()
        }
        is SeniorCareSpeechButtonUiViewAction.OnSisSessionSelected -> {
            // The session is activated before the conversation UI opens, so the UI opens on the
            // chosen session.
            seniorCareSpeechManager.sisConversationManager.activateSession(action.sessionId)
            seniorCareSpeechManager.openSISConversation()
        }
        SeniorCareSpeechButtonUiViewAction.OnCloseSisConversationUI -> {
            // Closes only the SIS conversation mode, while OnCloseAnySpeechUI closes whatever mode
            // is open.
            seniorCareSpeechManager.close(UIMode.SIS_CONVERSATION)
        }

        SeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI -> {
            seniorCareSpeechManager.closeAny()
        }

        SeniorCareSpeechButtonUiViewAction.OnStartOnboarding -> {
            // Onboarding always starts with the BASIC lesson from this button.
            onboardingManager.startOnboarding(LessonType.BASIC)
        }

        SeniorCareSpeechButtonUiViewAction.OnSkipOnboarding -> {
            onboardingManager.skipOnboarding()
        }

        SeniorCareSpeechButtonUiViewAction.LaunchGates -> {
            // Only flips the flag; the gates UI reacts to areGatesShown in the next emitted state.
            areGatesShown.value = true
        }

        SeniorCareSpeechButtonUiViewAction.OnCloseGatesUI -> {
            areGatesShown.value = false
        }
    }

    /**
     * Custom buttons dispatch the view state's press actions, as the built-in button does.
     */
    override fun onCustomSpeechButtonPressIn() {
        (uiState.value as? SeniorCareSpeechButtonUiViewState.Content)?.let { dispatch(it.speechButtonPressInAction) }
    }

    /**
     * Does nothing while the state is still Initial, or while handsfree records and the press-out
     * action is null.
     */
    override fun onCustomSpeechButtonPressOut() {
        (uiState.value as? SeniorCareSpeechButtonUiViewState.Content)?.speechButtonPressOutAction?.let(::dispatch)
    }

    override fun setAlignment(alignment: SeniorCareSpeechUIAlignment) {
        // Ignored for display while an overwrite supplies an alignment, but it takes effect once
        // that overwrite field disappears.
        this._alignment.value = alignment
    }

    override fun setIsVisible(isVisible: Boolean) {
        this._isVisible.value = isVisible
    }

    override fun setSpeechButtonBottomPadding(value: Dp) {
        // Both bounds are inclusive: 15.dp and 200.dp are accepted, while 14.dp throws
        // IllegalArgumentException and leaves the stored offset unchanged.
        require(value >= minSpeechButtonBottomOffset) { "Bottom padding must be at least $minSpeechButtonBottomOffset" }
        require(value <= maxSpeechButtonBottomOffset) { "Bottom padding must be at most $maxSpeechButtonBottomOffset" }
        this._speechButtonBottomOffset.value = value
    }

    /**
     * The range is 5.dp to 200.dp inclusive, and a value outside it throws before the flow is
     * written.
     */
    override fun setSpeechButtonHorizontalPadding(value: Dp) {
        require(value >= minSpeechButtonHorizontalPadding) {
            "Horizontal padding must be at least $minSpeechButtonHorizontalPadding"
        }
        require(value <= maxSpeechButtonHorizontalPadding) {
            "Horizontal padding must be at most $maxSpeechButtonHorizontalPadding"
        }
        this._speechButtonHorizontalOffset.value = value
    }

    /**
     * Sizes from 40.dp to 120.dp inclusive are accepted, while 121.dp throws and keeps the
     * previous size.
     */
    override fun setSpeechButtonSize(size: Dp) {
        require(size >= minSpeechButtonSize) { "Speech button size must be at least $minSpeechButtonSize" }
        require(size <= maxSpeechButtonSize) { "Speech button size must be at most $maxSpeechButtonSize" }
        this._speechButtonSize.value = size
    }

    /**
     * Any color is accepted, with no range check, and it is still replaced by an overwrite color
     * when one is present.
     */
    override fun setSpeechButtonColor(color: Color) {
        this._speechButtonColor.value = color
    }
}

/**
 * Smallest allowed size of the speech button.
 */
val minSpeechButtonSize = 40.dp

/**
 * Largest allowed size of the speech button.
 */
val maxSpeechButtonSize = 120.dp

/**
 * Smallest allowed distance of the speech button from the bottom edge.
 */
val minSpeechButtonBottomOffset = 15.dp

/**
 * Largest allowed distance of the speech button from the bottom edge.
 */
val maxSpeechButtonBottomOffset = 200.dp

/**
 * Smallest allowed horizontal padding of the speech button.
 */
val minSpeechButtonHorizontalPadding = 5.dp

/**
 * Largest allowed horizontal padding of the speech button.
 */
val maxSpeechButtonHorizontalPadding = 200.dp

/**
 * Default value for the visibility of the speech button.
 */
internal val speechButtonDefaultVisibility = true

/**
 * Default value for the color of the speech button.
 */
internal val speechButtonDefaultColor = Colors.DALDARO_BLUE
