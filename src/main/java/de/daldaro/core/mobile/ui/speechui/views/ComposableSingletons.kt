/*
 * Shows the submit-or-cancel failure modal in a Compose preview with sample error text.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
@Preview
private fun renderPreview() {
    // The empty onDismiss keeps the preview static.
    SpeechUiSubmitOrCancelFailedModal(
        onDismiss = {},
        text = "Test error".toUiText(),
    )
}
