/*
 * Renders the camera area shown once camera access is granted: an instruction text, a gap, then a
 * square box with the live scanner filling it and a crosshair icon centered on top. Scanned
 * strings go straight to the caller's onQrCode callback. The preview wraps the content in the app
 * theme and a Column, because the content is declared on ColumnScope.
 */
package de.daldaro.core.mobile.deviceregistration.qrcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.deviceregistration.scanner.Scanner
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.crosshair
import de.daldaro.core.mobile.generated.resources.device_registration_qr_code_description
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * Because this is an extension on ColumnScope, it can only be called inside a Column, and its
 * three children stack below whatever the caller placed before them.
 */
@Composable
fun ColumnScope.GrantedCameraPermissionContent(onQrCode: (String) -> Unit) {
    val qrCodeDescription = Res.string.device_registration_qr_code_description.toUiText().resolve()
    BodyMedium(
        text = qrCodeDescription,
        modifier = Modifier
            .daldaroTestTag("device-registration-qrcode-instruction")
            .fillMaxWidth()
            .padding(horizontal = Space.S16)
    )
    Spacer(Modifier.height(Space.S16))
    // No width is set here, so aspectRatio(1f) takes the width from the column's constraints and
    // makes the height equal to it, which gives a square scanner area.
    Box(
        modifier = Modifier
            .daldaroTestTag("device-registration-qrcode-scanner")
            .aspectRatio(1f)
            .background(MaterialTheme.daldaroColors.onSurfaceLowestEmphasis),
        contentAlignment = Alignment.Center
    ) {
        // The camera scanner cannot run inside the preview tooling
        if (!LocalInspectionMode.current) {
            // Declared before the Icon so that the crosshair is drawn over the camera image.
            // matchParentSize follows the box's size without affecting how the box is measured,
            // and clipToBounds keeps the camera image inside the square.
            Scanner(
                onBarcode = onQrCode,
                modifier = Modifier
                    .matchParentSize()
                    .clipToBounds()
            )
        }
        // The fixed 95 dp horizontal and 90 dp vertical padding shrink the icon within the box,
        // and contentAlignment keeps it centered over the scanner.
        Icon(
            painter = painterResource(Res.drawable.crosshair),
            contentDescription = "QR-Code Scanner Icon",
            modifier = Modifier
                .daldaroTestTag("device-registration-qrcode-scanner-icon")
                .padding(horizontal = 95.dp, vertical = 90.dp),
            tint = MaterialTheme.daldaroColors.surface,
        )
    }
}

@Preview
@Composable
private fun GrantedCameraPermissionContentPreview() {
    // Inspection mode is active here, so only the text, the empty square and the icon are shown.
    AppTheme {
        Column {
            GrantedCameraPermissionContent(onQrCode = {})
        }
    }
}
