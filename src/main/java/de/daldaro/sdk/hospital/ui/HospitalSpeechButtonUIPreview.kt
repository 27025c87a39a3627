/*
 * Shows HospitalSpeechButtonUI in a Compose preview, once for each PreviewState the provider
 * supplies, with stub device and permission managers so no platform services are called. Each
 * state sets the starting recording flag and active session, which are held in remembered state.
 * The UI then gets those two values plus fixed flags, lambdas that return zero, a download view
 * state, a live-filling strategy of DISABLED and a new event source.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.util.ComposeOSPermissionManager
import de.daldaro.core.mobile.util.OSPermission
import de.daldaro.core.mobile.util.OSPermissionStatus
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.util.uuid
import de.daldaro.sdk.components.gate.ModelDownloadInfoViewState
import de.daldaro.sdk.hospital.InternalHospitalConversationManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter

/**
 * Every flow emits a single fixed value, and the device id is one uuid made when this top-level
 * value is first initialised. The connectivity check always reports success.
 */
private val fakeDeviceManager = object : DeviceManager {
    override val deviceId: Flow<String> = flowOf(uuid())
    override val organization: Flow<String> = flowOf("mock")
    override fun isDeviceRegistered(): Flow<Boolean> = flowOf(true)
    override val areCredentialsValid: Flow<Boolean> = flowOf(true)

    override suspend fun connectivityCheck(): CheckResult =
        CheckResult(true, "Mocked connectivity check")
}

/**
 * Requests and opening settings do nothing, and every permission reads as GRANTED with no
 * rationale, so the preview never shows a prompt.
 */
private val fakeOSPermissionManager = object : ComposeOSPermissionManager {
    override fun openSettings() {}

    override fun request(permission: OSPermission) {}

    override suspend fun requestAndAwait(permission: OSPermission): OSPermissionStatus =
        OSPermissionStatus.GRANTED

    override fun shouldShowRationale(permission: OSPermission): Boolean = false

    override fun status(permission: OSPermission): OSPermissionStatus = OSPermissionStatus.GRANTED
}

@Composable
@Preview
private fun HospitalSpeechButtonUIPreview(
    @PreviewParameter(PreviewStateProvider::class)
    previewState: PreviewState
) {
    // Kept as state but not handed to the UI below
    var hasSession by remember {
        // remember has no key, so each value is worked out from previewState only once per
        // composition; each preview variant gets its own composition.
        mutableStateOf(
            when (previewState) {
                PreviewState.Idle -> false
                PreviewState.SelectForm, PreviewState.Running -> true
            }
        )
    }
    // Only Running starts as recording, while SelectForm has a session but is not yet recording.
    var isRecording by remember {
        mutableStateOf(
            when (previewState) {
                PreviewState.Idle, PreviewState.SelectForm -> false
                PreviewState.Running -> true
            }
        )
    }
    // Idle has no session, and Running uses the factory session unchanged.
    var activeSession by remember {
        mutableStateOf(
            when (previewState) {
                PreviewState.Idle -> null
                PreviewState.SelectForm -> {
                    // Same session, with the first field of its context cleared
                    val baseSession = SessionFactory.session
                    baseSession.copy(
                        outputState = FormAiState.Active(
                            baseSession.outputState.getOrThrow().copy(
                                context = baseSession.outputState.getOrThrow().context.copy(null)
                            )
                        )
                    )
                }
                PreviewState.Running -> SessionFactory.session
            }
        )
    }

    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The arguments are positional, so their order must follow the parameter order of
            // HospitalSpeechButtonUI. If a parameter of the same type is added or moved there,
            // these values could shift silently without a compile error.
            HospitalSpeechButtonUI(
                activeSession,
                isRecording,
                { 0 },
                { 0f },
                false,
                true,
                fakeOSPermissionManager,
                fakeDeviceManager,
                false,
                false,
                false,
                ModelDownloadInfoViewState(true),
                InternalHospitalConversationManager.LiveFillingStrategy.DISABLED,
                null,
                HospitalSpeechButtonEventSource(),
            )
        }
    }
}
