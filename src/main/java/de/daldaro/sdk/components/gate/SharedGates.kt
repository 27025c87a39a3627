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
    // Maps the speech button bar position to the matching bottom alignment, so gate content inside
    // the Box lines up with the bar: Center gives BottomCenter, Start gives BottomStart, End gives
    // BottomEnd.
    val align =
        when (speechButtonBarPosition) {
            SpeechButtonAlignment.Center -> Alignment.BottomCenter
            SpeechButtonAlignment.Start -> Alignment.BottomStart
            SpeechButtonAlignment.End -> Alignment.BottomEnd
        }
    // The Box takes a fresh Modifier; the caller's modifier is passed to every gate instead.
    Box(modifier = Modifier, contentAlignment = align) {
        // Declared first so it draws beneath the gates. It shows when the state asks for it or the
        // caller forces the scrim.
        Backdrop(state.isGateBackdropVisible || showBackdropScrim, Modifier.fillMaxSize())

        // Each gate wraps the next, in the order registration, microphone, model download, speaker
        // id, recording consent, analytics consent. Reordering changes which gate encloses which.
        RegistrationGate(
            isRegistered = state.isDeviceRegistered,
            isDeviceCredentialsValid = state.areDeviceCredentialsValid,
            modifier = modifier,
            bar = bar,
            content = {
                MicrophonePermissionGate(
                    permissionState = state.microphonePermissionStatus,
                    onGoToSettings = { onAction(SharedGatesViewAction.OpenSettings) },
                    modifier = modifier,
                    bar = bar,
                    content = {
                        ModelDownloadGate(
                            modelUpdateRequired = state.isModelUpdateRequired,
                            info = ModelDownloadInfoViewState(state.isOnline),
                            modifier = modifier,
                            bar = bar,
                            content = {
                                SpeakerIdGate(
                                    speakerIdState = state.speakerId,
                                    modifier = modifier,
                                    bar = bar,
                                    content = {
                                        PermissionGate(
                                            permissionType = "Zustimmung zur Sprachaufzeichnung",
                                            permissionText = state.recordingContractText,
                                            userGrantedPermission = state.hasRecordingContract,
                                            onUserGrantedPermission = { onAction(SharedGatesViewAction.AcceptRecordingContract) },
                                            onUserDeniedPermission = { onAction(SharedGatesViewAction.DeclineRecordingContract) },
                                            modifier = modifier,
                                            bar = bar,
                                            content = {
                                                PermissionGate(
                                                    permissionType = "Zustimmung zur Erhebung von Nutzungsstatistiken",
                                                    permissionText = state.userAnalyticsContractText,
                                                    userGrantedPermission = state.hasUserAnalyticsContract,
                                                    onUserGrantedPermission = { onAction(SharedGatesViewAction.AcceptUserAnalyticsContract) },
                                                    onUserDeniedPermission = { onAction(SharedGatesViewAction.DeclineUserAnalyticsContract) },
                                                    modifier = modifier,
                                                    bar = bar,
                                                ) {
                                                    // The caller's content is innermost, wrapped by
                                                    // every gate above.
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
