/*
 * Connects the hospital speech button to the SDK. A composable reads singletons from the SDK and
 * core, turns their flows into Compose state, and passes plain values and getter lambdas to
 * HospitalSpeechButtonUI inside AppTheme. User actions go the other way: the UI emits into a
 * shared HospitalSpeechButtonEventSource, and a private listener composable collects those events
 * and calls the conversation manager, mostly for the active session. The listener restarts
 * whenever the active session changes. The theme palettes are the defaults, with accent and brand
 * color swapped for the configured primary color when one is set.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.DaldaroMeaninglessColors
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.util.getComposeOSPermissionManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import de.daldaro.core.shared.speech.asr.ASREngineConfigurationManager
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.util.logger
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.components.gate.ModelDownloadInfoViewState
import de.daldaro.sdk.hospital.HospitalImpl
import de.daldaro.sdk.hospital.InternalHospitalConversationManager
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Everything comes from process-wide instances rather than parameters, so the function takes no
 * arguments. remember keeps those lookups fixed across recompositions.
 */
@Composable
@Suppress("LongMethod")
internal fun HospitalSpeechButtonUIWrapper() {
    val sdk = remember { DaldaroSDKImpl.instance }
    val core = remember { DaldaroCore.instance }
    // The cast to HospitalImpl is what exposes the conversation and design configuration managers
    // used below.
    val hospital = remember(sdk) { sdk.hospital as HospitalImpl }
    val conversationManager = hospital.hospitalConversationManager
    val designConfigurationManager = hospital.hospitalDesignConfigurationManager
    val speechConversationManager = conversationManager.conversationManager
    val osPermissionManager = remember { core.osPermissionManager }
    val composeOSPermissionManager = getComposeOSPermissionManager(osPermissionManager)
    val devicePropertiesManager = remember { sdk.sdkDevicePropertiesManager }
    val deviceManager = core.deviceManager
    val localModelManager = core.localModelManager
    // Until connectivity emits, the network counts as reachable, so the first composition and the
    // download info state both see true.
    val isNetworkReachable by
        core.connectivityManager.networkState
            .map { it.isInternetReachable }
            .collectAsState(initial = true)
    // Starts as null rather than false, so the UI can tell "not yet known" apart from "no update
    // required".
    val isUpdateRequired = localModelManager.isUpdateRequired.collectAsState(initial = null)
    val liveFillingStrategy = speechConversationManager.liveFillingStrategy.collectAsState(null)
    val isRecording = speechConversationManager.isRecording.collectAsState(initial = false)
    val borderAmplitude = speechConversationManager.amplitude.collectAsState(0)
    // Passing a getter instead of the value means this wrapper never reads the amplitude itself.
    // Rapid amplitude changes then invalidate only the UI code that calls the getter, and the
    // lambda stays the same object because its key is the stable State instance.
    val getBorderAmplitude = remember(borderAmplitude) { { borderAmplitude.value } }
    val amplitudeAnimationLevel = remember { sdk.getSpeechButtonAmplitudeAnimationLevel }
    val speechConversationManagerGetAnimationLevel =
        remember(speechConversationManager) {
            // The animation flow is built once per conversation manager from its amplitude and
            // recording flows. Building a new flow on each recomposition would make collectAsState
            // restart its collection every time.
            amplitudeAnimationLevel.invoke(
                listOf(speechConversationManager.amplitude),
                speechConversationManager.isRecording,
            )
        }
    val circleAnimationLevel =
        speechConversationManagerGetAnimationLevel.collectAsState(0f)
    // This uses the same getter pattern as the border amplitude, so circle animation frames do not
    // recompose this wrapper.
    val getCircleAnimationLevel = remember(circleAnimationLevel) { { circleAnimationLevel.value } }
    val isSpeechButtonAmplitudeEnabled by
        amplitudeAnimationLevel.isEnabled.collectAsState(false)
    val liveSessionState =
        speechConversationManager.activeSession
            .collectAsState(initial = null)
    // Both device property flags default to false until the property flow says otherwise.
    val isSettingsUIEnabled by
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            key = "IS_SETTINGS_UI_ENABLED",
            defaultValue = false,
        ).collectAsState(false)
    val isTranscriptionDebugging by
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            key = "IS_TRANSCRIPTION_DEBUGGING_ENABLED",
            defaultValue = false,
        ).collectAsState(false)
    // This is the engine configured for ambient mode; it is null until the configuration manager
    // emits one.
    val asrEngine by core.asrEngineConfigurationManager
        .observeEngineForPurpose(ASREnginePurpose.AMBIENT_MODE).collectAsState(null)
    val primaryColor by designConfigurationManager.primaryColor.collectAsState(null)
    // The event source is remembered once, so the UI and the listener share one instance. A new
    // instance would restart the listener's effect, which is keyed on it, and the UI would emit
    // into an object nobody collects.
    val speechButtonEventSource = remember { HospitalSpeechButtonEventSource() }
    HospitalSpeechButtonEventListener(
        eventSource = speechButtonEventSource,
        conversationManager = speechConversationManager,
        asrEngineConfigurationManager = core.asrEngineConfigurationManager,
        activeSession = liveSessionState.value,
    )
    // The value is read directly, so a change in the E2E flag recomposes the whole wrapper and
    // theme.
    val isE2ETest = core.e2eTestManager.isE2ETest.collectAsState(initial = false).value
    // Example: with primaryColor null the default palette is used unchanged. With a configured
    // color, only primaryAccent is replaced in a copy and every other palette entry is kept.
    val designColor =
        daldaroColors().let { colors ->
            primaryColor?.let {
                colors.copy(
                    primaryAccent = it,
                )
            } ?: colors
        }
    // The same rule as above applies to the secondary palette, where the configured color replaces
    // brandColor.
    val meaninglessColors =
        DaldaroMeaninglessColors()
            .let { meaninglessColors ->
                primaryColor?.let {
                    meaninglessColors.copy(
                        brandColor = it,
                    )
                } ?: meaninglessColors
            }

    AppTheme(
        e2eTest = isE2ETest,
        colors = designColor,
        meaninglessColors = meaninglessColors,
    ) {
        // ModelDownloadInfoViewState is rebuilt on each recomposition and carries only the current
        // reachability as its online flag.
        HospitalSpeechButtonUI(
            liveSessionState = liveSessionState.value,
            isRecording = isRecording.value,
            getBorderAmplitude = getBorderAmplitude,
            getCircleAnimationLevel = getCircleAnimationLevel,
            isSpeechButtonAmplitudeEnabled = isSpeechButtonAmplitudeEnabled,
            isNetworkReachable = isNetworkReachable,
            osPermissionManager = composeOSPermissionManager,
            deviceManager = deviceManager,
            isUpdateRequired = isUpdateRequired.value,
            isSettingsUIEnabled = isSettingsUIEnabled,
            isTranscriptionDebugging = isTranscriptionDebugging,
            modelDownloadInfoViewState =
                ModelDownloadInfoViewState(
                    isOnline =
                        isNetworkReachable,
                ),
            autoSegmentationStrategy = liveFillingStrategy.value,
            asrEngine = asrEngine,
            eventSource = speechButtonEventSource,
        )
    }
}

/**
 * This composable emits no UI. It exists only to run the effect that turns button events into
 * conversation manager calls.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod", "ReusedReceiver")
@Composable
private fun HospitalSpeechButtonEventListener(
    eventSource: HospitalSpeechButtonEventSource,
    conversationManager: InternalHospitalConversationManagerImpl,
    asrEngineConfigurationManager: ASREngineConfigurationManager,
    activeSession: InternalHospitalConversationManager.Session?,
) {
    val logger =
        remember {
            logger("HospitalSpeechButtonEventListener")
        }
    // The effect is keyed on the session. When the active session changes, the effect and every
    // handler it launched are cancelled and restarted, so later handlers capture the new session.
    LaunchedEffect(eventSource, activeSession) {
        // launch here resolves to the effect's scope, not to collectLatest. The per-event block
        // therefore returns at once and is never cancelled by the next event, so handlers can run
        // concurrently and finish out of order.
        eventSource.events.collectLatest { event ->
            launch {
                when (event) {
                    // Engine selection needs no action in this listener
                    is HospitalSpeechButtonEvent.ASREngineSelected -> Unit

                    HospitalSpeechButtonEvent.PauseListening -> {
                        conversationManager.pauseListening()
                    }

                    HospitalSpeechButtonEvent.StartListening -> {
                        conversationManager.startListening()
                    }

                    HospitalSpeechButtonEvent.DeactivateSession -> {
                        conversationManager.deactivateActiveSession()
                    }

                    // Submitting needs an active session; without one, the only result is a logged
                    // error.
                    HospitalSpeechButtonEvent.SubmitSession -> {
                        activeSession?.let {
                            conversationManager.submitSession(it.sessionId)
                        } ?: logger.e { "SubmitSession fired but no active session found" }
                    }

                    // Consent is recorded as confirmed on the active session from a further child
                    // coroutine, with the same error log when no session exists.
                    HospitalSpeechButtonEvent.ConsentConfirmed -> {
                        launch {
                            activeSession?.let {
                                conversationManager.setIsConsentConfirmed(
                                    it.sessionId,
                                    true,
                                )
                            } ?: logger.e { "ConsentConfirmed fired but no active session found" }
                        }
                    }

                    // Continuing clears the verifying flag that EndConversation sets, returning
                    // the session from verification to conversation.
                    HospitalSpeechButtonEvent.ContinueConversation -> {
                        activeSession?.let {
                            conversationManager.setIsVerifying(it.sessionId, false)
                        } ?: logger.e { "ContinueConversation fired but no active session found" }
                    }

                    // Listening is paused before the session is removed, and it is paused even
                    // when there is no active session to delete.
                    HospitalSpeechButtonEvent.DeleteSession -> {
                        conversationManager.pauseListening()
                        activeSession?.let {
                            conversationManager.removeSession(it.sessionId)
                        } ?: logger.e { "DeleteSession fired but no active session found" }
                    }

                    // Ending a conversation does not remove the session. It only sets the
                    // session's verifying flag to true.
                    HospitalSpeechButtonEvent.EndConversation -> {
                        activeSession?.let {
                            conversationManager.setIsVerifying(it.sessionId, true)
                        } ?: logger.e { "EndConversation fired but no active session found" }
                    }

                    is HospitalSpeechButtonEvent.SetAutoSegmentationStrategy -> {
                        // The previous strategy is ignored and replaced with the event's value on
                        // the manager's shared state, not on a particular session.
                        conversationManager.liveFillingStrategy.update {
                            event.strategy
                        }
                    }

                    is HospitalSpeechButtonEvent.SetSelectedForm -> {
                        // This handler takes its session id from the event rather than from
                        // activeSession, so it works without an active session.
                        conversationManager.setSelectedForm(
                            event.sessionId,
                            event.selectedForm,
                        )
                    }

                    is HospitalSpeechButtonEvent.UpdateUserState -> {
                        activeSession?.let {
                            conversationManager.setUserState(it.sessionId, event.userState)
                        } ?: logger.e { "UpdateUserState fired but no active session found" }
                    }

                    // With no active session this handler does nothing and, unlike the other
                    // session handlers, logs nothing.
                    HospitalSpeechButtonEvent.RerunFormAi -> {
                        activeSession?.let {
                            conversationManager.manuallyRerunFormAi(it.sessionId)
                        }
                    }
                }
            }
        }
    }
}
