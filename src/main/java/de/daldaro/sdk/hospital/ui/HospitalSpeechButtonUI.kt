package de.daldaro.sdk.hospital.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.icons.TablerIcons
import compose.icons.tablericons.WifiOff
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyLargeEmphasized
import de.daldaro.core.mobile.util.ComposeOSPermissionManager
import de.daldaro.core.mobile.util.OSPermission
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.speech.asr.ASREngine
import de.daldaro.core.shared.util.BaseError
import de.daldaro.sdk.components.gate.MicrophonePermissionGate
import de.daldaro.sdk.components.gate.ModelDownloadGate
import de.daldaro.sdk.components.gate.ModelDownloadInfoViewState
import de.daldaro.sdk.components.gate.RegistrationGate
import de.daldaro.sdk.hospital.InternalHospitalConversationManager
import de.daldaro.sdk.hospital.ui.components.AmplitudeAnimation
import de.daldaro.sdk.hospital.ui.components.ConversationDurationBox
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModal
import de.daldaro.sdk.hospital.ui.components.TranscriptionDebugBox
import de.daldaro.sdk.hospital.ui.components.gate.ConsentGate

/**
 * The hospital speech button: behind the registration, model download, microphone and the active
 * conversation's consent gates, the conversation (duration, form) and the button bar. Every user
 * action leaves as an event on [eventSource]; the wrapper's listener carries it out.
 */
@Composable
internal fun HospitalSpeechButtonUI(
    liveSessionState: InternalHospitalConversationManager.Session?,
    isRecording: Boolean,
    getBorderAmplitude: () -> Int,
    getCircleAnimationLevel: () -> Float,
    isSpeechButtonAmplitudeEnabled: Boolean,
    isNetworkReachable: Boolean,
    osPermissionManager: ComposeOSPermissionManager,
    deviceManager: DeviceManager,
    isUpdateRequired: Boolean?,
    isSettingsUIEnabled: Boolean,
    isTranscriptionDebugging: Boolean,
    modelDownloadInfoViewState: ModelDownloadInfoViewState,
    autoSegmentationStrategy: InternalHospitalConversationManager.LiveFillingStrategy?,
    asrEngine: ASREngine?,
    eventSource: HospitalSpeechButtonEventSource,
) {
    val isRegistered by deviceManager.isDeviceRegistered().collectAsState(initial = true)
    val areCredentialsValid by deviceManager.areCredentialsValid.collectAsState(initial = true)
    var isSettingsOpen by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(Space.S12),
        verticalArrangement = Arrangement.spacedBy(Space.S12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!isNetworkReachable) {
            NoInternetError()
        }
        RegistrationGate(
            notActivated = !isRegistered,
            needsReactivation = isRegistered && !areCredentialsValid,
        ) {
            ModelDownloadGate(
                gated = isUpdateRequired != true,
                state = modelDownloadInfoViewState,
            ) {
                MicrophonePermissionGate(
                    status = osPermissionManager.status(OSPermission.MICROPHONE),
                    onClick = HospitalSpeechButtonOpenSettings(osPermissionManager),
                ) {
                    ConsentGate(
                        checked = liveSessionState?.isConsentConfirmed != false,
                        onConfirm = { eventSource.tryEmit(HospitalSpeechButtonEvent.ConsentConfirmed) },
                    ) {
                        liveSessionState?.let { session ->
                            HospitalConversationContent(session, isRecording, isTranscriptionDebugging, eventSource)
                        }
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Space.S12),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                if (isRecording && isSpeechButtonAmplitudeEnabled) {
                                    AmplitudeAnimation(getCircleAnimationLevel().coerceIn(0f, 1f))
                                }
                                Button(
                                    onClick = {
                                        eventSource.tryEmit(
                                            if (isRecording) {
                                                HospitalSpeechButtonEvent.PauseListening
                                            } else {
                                                HospitalSpeechButtonEvent.StartListening
                                            },
                                        )
                                    },
                                    text = if (isRecording) "Pause" else "Aufnehmen",
                                )
                            }
                            if (liveSessionState != null) {
                                Button(
                                    onClick = { eventSource.tryEmit(HospitalSpeechButtonEvent.EndConversation) },
                                    text = "Beenden",
                                )
                            }
                            if (isSettingsUIEnabled) {
                                Button(onClick = { isSettingsOpen = true }, text = "Einstellungen")
                            }
                        }
                    }
                }
            }
        }
    }

    if (isSettingsOpen) {
        HospitalSettingsModal(
            onDismiss = { isSettingsOpen = false },
            onFillingStrategyChange = {
                eventSource.tryEmit(HospitalSpeechButtonEvent.SetAutoSegmentationStrategy(it))
            },
            fillingStrategy = autoSegmentationStrategy
                ?: InternalHospitalConversationManager.LiveFillingStrategy.DISABLED,
            selectedEngine = asrEngine,
            onEngineChange = { eventSource.tryEmit(HospitalSpeechButtonEvent.ASREngineSelected(it)) },
        )
    }
}

/**
 * The active conversation: its error, duration, transcription (when debugging) and the form being
 * filled.
 */
@Composable
private fun HospitalConversationContent(
    session: InternalHospitalConversationManager.Session,
    isRecording: Boolean,
    isTranscriptionDebugging: Boolean,
    eventSource: HospitalSpeechButtonEventSource,
) {
    (session.error as? BaseError)?.let { HospitalSpeechButtonErrorContent(it).Content() }
    ConversationDurationBox(duration = session.recordingLength, recording = isRecording)
    if (isTranscriptionDebugging) {
        TranscriptionDebugBox(ai = session.outputState.toString(), transcription = session.speechResult)
    }
    val outputState = session.outputState
    if (outputState is FormAiState.Active) {
        HospitalSpeechUI(
            enabled = !session.isVerifying,
            state = outputState.state,
            onFormSelected = {
                eventSource.tryEmit(HospitalSpeechButtonEvent.SetSelectedForm(session.sessionId, it))
            },
            eventSource = eventSource,
            compact = false,
            isRecording = isRecording,
        )
    }
}

/**
 * A short notice that the device is offline.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
internal fun NoInternetError() {
    Row(
        modifier = Modifier.padding(Space.S8),
        horizontalArrangement = Arrangement.spacedBy(Space.S8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = TablerIcons.WifiOff,
            contentDescription = "Keine Internetverbindung",
            modifier = Modifier.requiredSize(Size.S20),
            tint = MaterialTheme.daldaroColors.warning,
        )
        BodyLargeEmphasized("Keine Internetverbindung")
    }
}
