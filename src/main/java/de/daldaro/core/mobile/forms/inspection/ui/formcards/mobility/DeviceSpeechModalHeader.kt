/*
 * Shows a header row for a device with an identifier at the start and an optional tag at the end.
 * The identifier is the carrier's license plate when one exists; otherwise it is the device serial
 * number in low-emphasis title text.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.shared.forms.inspection.datamodel.deviceInspection.DeviceMetadata

@Composable
fun DeviceSpeechModalHeader(
    metadata: DeviceMetadata,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Falls back to the serial number when the carrier is null or has no license number.
        metadata.carrier?.licenseNumber?.let { LicensePlateView(licensePlate = it) }
            ?: TitleSmallEmphasized(
                text = metadata.serialNumber,
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )

        // Without a tag nothing is emitted here, so SpaceBetween leaves the identifier alone at
        // the start of the row.
        metadata.tag?.let {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Space.s8),
                verticalAlignment = Alignment.Top,
            ) {
                BodySmall(
                    text = it,
                    color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
    }
}
