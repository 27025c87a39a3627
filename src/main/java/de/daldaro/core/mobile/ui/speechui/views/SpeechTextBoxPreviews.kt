/*
 * Shows SpeechTextBox in the preview pane with both final and interim text filled in, so both
 * appear at once.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun speechTextBoxPreview() {
    // Full width with centre alignment keeps the box horizontally centred in the preview.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        SpeechTextBox(
            text = "Final Text",
            interimText = "Partial Text",
        )
    }
}
