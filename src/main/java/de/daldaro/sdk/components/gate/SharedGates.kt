/*
 * Stacks a chain of gate composables around caller content inside one bottom-aligned Box, with a
 * backdrop drawn first beneath them. Data flows one way: fields of SharedGatesViewState feed each
 * gate's flags and texts, and user choices return only as SharedGatesViewAction values through
 * onAction. The gates nest in a fixed order (registration, microphone permission, model download,
 * speaker id, recording consent, analytics consent), with content in the innermost slot.
 */
package de.daldaro.sdk.components.gate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.speechui.views.Backdrop

/**
 * Shows the registration, microphone permission, model download, speaker id and consent gates in front of [content].
 */
@Composable
public fun SharedGates(
    state: SharedGatesViewState,
    bar: GateButtonBar,
    onAction: (SharedGatesViewAction) -> Unit,
    modifier: Modifier = Modifier,
    speechButtonBarPosition: SpeechButtonAlignment = SpeechButtonAlignment.Center,
    showBackdropScrim: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Maps the speech button bar position to a bottom-edge alignment for the Box's children; for
    // example, End gives BottomEnd. The when is exhaustive, so a new SpeechButtonAlignment value
    // needs a branch here.
    val align =
        when (speechButtonBarPosition) {
            SpeechButtonAlignment.Center -> Alignment.BottomCenter
            SpeechButtonAlignment.Start -> Alignment.BottomStart
            SpeechButtonAlignment.End -> Alignment.BottomEnd
        }
    Box(modifier = Modifier, contentAlignment = align) {
        // Declared before the gates, so it is drawn beneath them. It shows when either the state
        // asks for a gate backdrop or the caller forces the scrim; for example, false and true
        // gives a visible backdrop.
        Backdrop(state.isGateBackdropVisible || showBackdropScrim, Modifier.fillMaxSize())

        // Each gate gets the same modifier and bar, and the next gate is passed as its slot, so
        // reordering these calls changes which gate wraps which. The flags are negated state
        // fields: an unregistered device gives notActivated = true.
        RegistrationGate(
            notActivated = !state.isDeviceRegistered,
            needsReactivation = !state.areDeviceCredentialsValid,
            modifier = modifier,
            bar = bar,
            content = {
                MicrophonePermissionGate(
                    status = state.microphonePermissionStatus,
                    onClick = { onAction(SharedGatesViewAction.OpenSettings) },
                    modifier = modifier,
                    bar = bar,
                    placeholder = {
                        ModelDownloadGate(
                            gated = !state.isModelUpdateRequired,
                            state = ModelDownloadInfoViewState(state.isOnline),
                            modifier = modifier,
                            bar = bar,
                            content = {
                                SpeakerIdGate(
                                    initial = state.speakerId,
                                    modifier = modifier,
                                    bar = bar,
                                    content = {
                                        PermissionGate(
                                            title = "Zustimmung zur Sprachaufzeichnung",
                                            subtitle = state.recordingContractText,
                                            locked = !state.hasRecordingContract,
                                            onAccept = { onAction(SharedGatesViewAction.AcceptRecordingContract) },
                                            onDecline = { onAction(SharedGatesViewAction.DeclineRecordingContract) },
                                            modifier = modifier,
                                            bar = bar,
                                            content = {
                                                PermissionGate(
                                                    title = "Zustimmung zur Erhebung von Nutzungsstatistiken",
                                                    subtitle = state.userAnalyticsContractText,
                                                    locked = !state.hasUserAnalyticsContract,
                                                    onAccept = { onAction(SharedGatesViewAction.AcceptUserAnalyticsContract) },
                                                    onDecline = { onAction(SharedGatesViewAction.DeclineUserAnalyticsContract) },
                                                    modifier = modifier,
                                                    bar = bar,
                                                ) {
                                                    // Caller content is handed through the analytics
                                                    // consent gate as the innermost layer. Both consent
                                                    // gates report accept and decline only as actions,
                                                    // so the handler of onAction owns any state change.
                                                    content()
                                                }
                                            },
                                        )
                                    },
                                )
                            },
                        )
                    },
                )
            },
        )
    }
}
