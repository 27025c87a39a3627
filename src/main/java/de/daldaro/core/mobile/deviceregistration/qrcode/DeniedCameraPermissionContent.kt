/*
 * Shows what the screen displays when camera access is refused: an info message box that explains
 * why the camera is needed, and a button that passes control to the caller's onOpenSettings
 * callback. It is written as a ColumnScope extension because its weighted spacer needs a parent
 * Column. The preview provides that Column, together with the theme and surface.
 */
package de.daldaro.core.mobile.deviceregistration.qrcode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.camera_access_required
import de.daldaro.core.mobile.generated.resources.device_registration_camera_permission_description
import de.daldaro.core.mobile.generated.resources.open_settings
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonShape
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.messagebox.MessageBox
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxType
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.camera
import de.daldaro.core.mobile.util.daldaroTestTag

import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun ColumnScope.DeniedCameraPermissionContent(onOpenSettings: () -> Unit) {
    // A weight of 1 gives this spacer all the column's leftover height, which pushes the message
    // box and button to the bottom.
    Spacer(Modifier.weight(1f))

    // The test tag lets UI tests find the box, and the title and message are resolved from string
    // resources during composition.
    MessageBox(
        type = MessageBoxType.INFO,
        modifier = Modifier.daldaroTestTag("device-registration-qrcode-info-box").fillMaxWidth().padding(horizontal = Space.s16),
        title = Res.string.camera_access_required.toUiText().resolve(),
        customIcon = DaldaroIcons.camera,
        message = Res.string.device_registration_camera_permission_description.toUiText().resolve(),
    )

    // Keeps a fixed s16 gap between the box and the button, the same step used for their
    // horizontal padding.
    Spacer(Modifier.height(Space.s16))

    // Matches the message box's full width and horizontal padding, so the button lines up under
    // it.
    DaldaroButton(
        onClick = { onOpenSettings() },
        modifier =
            Modifier.daldaroTestTag("device-registration-qrcode-open-settings-button").fillMaxWidth()
                .padding(horizontal = Space.s16),
        size = DaldaroButtonSize.Large,
        shape = DaldaroButtonShape.Rect,
    ) {
        Text(Res.string.open_settings.toUiText().resolve())
    }
}

/**
 * Wraps the content in AppTheme, a surface and a Column, because the function can only be called
 * inside a ColumnScope.
 */
@Preview
@Composable
private fun DeniedCameraPermissionContentPreview() {
    AppTheme {
        DaldaroSurface {
            Column {
                DeniedCameraPermissionContent(
                    onOpenSettings = {},
                )
            }
        }
    }
}
