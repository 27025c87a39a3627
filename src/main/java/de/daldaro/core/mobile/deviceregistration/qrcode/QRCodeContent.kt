/*
 * Shows the QR-code step of device registration in a vertically scrolling column. Depending on the
 * camera permission, it shows either the scanner content or a screen that leads to the system
 * settings, with an error box added below when the registration state is an error. The camera
 * status is kept in remembered state. It is read at first composition and read again on every
 * resume, and a permission request is made once on entry if access is not granted. Scanned strings
 * pass straight to onQrCode, and state only decides whether the error box appears.
 */
package de.daldaro.core.mobile.deviceregistration.qrcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import de.daldaro.core.mobile.deviceregistration.RegistrationState
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.error_details
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.OSPermission
import de.daldaro.core.mobile.util.OSPermissionStatus
import de.daldaro.core.mobile.util.rememberPermissionManager
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
fun QrCodeContent(onQrCode: (String) -> Unit, state: RegistrationState, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.verticalScroll(rememberScrollState()).padding(vertical = Space.S16)
    ) {
        val permissionManager = rememberPermissionManager()
        // The permission is read only once, as the initial value, and later changes reach this
        // variable only through the resume effect below.
        var cameraStatus by remember { mutableStateOf(permissionManager.status(OSPermission.CAMERA)) }
        // Re-read the permission on resume, e.g. after returning from the system settings
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            cameraStatus = permissionManager.status(OSPermission.CAMERA)
        }
        // Keyed on Unit, so this runs once each time the content enters composition and checks the
        // status as it stands then. The request's outcome is not stored here, so the screen
        // updates only when the next resume re-reads the status.
        LaunchedEffect(Unit) {
            if (cameraStatus == OSPermissionStatus.DENIED || cameraStatus == OSPermissionStatus.UNDETERMINED) {
                permissionManager.request(OSPermission.CAMERA)
            }
        }
        // All three status values are handled. DENIED and UNDETERMINED both show the settings
        // shortcut, since the automatic request above already ran.
        when (cameraStatus) {
            OSPermissionStatus.GRANTED -> GrantedCameraPermissionContent(onQrCode = onQrCode)
            OSPermissionStatus.DENIED, OSPermissionStatus.UNDETERMINED ->
                DeniedCameraPermissionContent { permissionManager.openSettings() }
        }
        // Only an Error state adds content. Its message comes from the state, and the generic
        // error-details text is shown as trailing content, while every other state renders nothing
        // extra.
        when (state) {
            is RegistrationState.Error -> {
                Spacer(Modifier.height(Space.S16))
                val errorDetails = Res.string.error_details.toUiText().resolve()
                ErrorBox(
                    text = state.message.resolve(),
                    modifier = Modifier
                        .daldaroTestTag("device-registration-manual-error-box")
                        .fillMaxWidth()
                        .padding(horizontal = Space.S16),
                    trailingContent = errorDetails
                )
            }
            else -> {}
        }
    }
}
