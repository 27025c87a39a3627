/*
 * Previews of the trailing buttons for settings rows. The delete, generic and upload button
 * previews are private and wired to empty click handlers. TrailingButtonsPreview reuses the delete
 * and upload previews as the composable lambdas in the buttons list, next to a long label.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.voizeicons.Upload

private fun noOpDeleteButtonAction() {
}

@Composable
@Preview
private fun DeleteButtonPreview() {
    SettingsRowTrailingDeleteButton(onClick = ::noOpDeleteButtonAction)
}

private fun noOpUploadButtonAction() {
}

@Composable
@Preview
private fun PrimaryUploadButtonPreview() {
    // The generic button takes an icon and an explicit content color, here the primary accent. The
    // upload-specific button below takes only onClick.
    SettingsRowTrailingButton(
        imageVector = DaldaroIcons.Upload,
        onClick = ::noOpUploadButtonAction,
        contentColor = MaterialTheme.daldaroColors.primaryAccent,
    )
}

private fun noOpUploadAction() {
}

@Composable
@Preview
private fun UploadButtonPreview() {
    SettingsRowTrailingUploadButton(onClick = ::noOpUploadAction)
}

@Composable
@Preview
fun TrailingButtonsPreview() {
    // Buttons are passed as a list of composable lambdas, so any preview above can serve as an
    // entry. Here the list holds delete first, then upload.
    SettingsRowTrailingButtons(
        label = "Alle Daten Hochladen (Analytics, Formular-Daten, Aufnahmen)",
        buttons = listOf(
            { DeleteButtonPreview() },
            { UploadButtonPreview() },
        ),
    )
}
