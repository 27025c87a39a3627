package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.darkModeDaldaroColors

@Composable
@Preview
private fun MultilineCompactSpeechTextEditorContentPreview() {
    // State is remembered so edits in the interactive preview survive recomposition; the embedded
    // newline makes the sample span two lines to exercise the multiline compact layout.
    var value by remember { mutableStateOf(TextFieldValue("Hello! \nThis is a multi line text :)")) }
    AppTheme {
        // A 0.dp border is drawn as a one-pixel hairline, outlining the box the editor is laid out
        // in.
        Box(
            modifier =
            Modifier
                .padding(bottom = 64.dp)
                .padding(horizontal = 8.dp)
                .border(0.dp, Color.White),
        ) {
            // Remembered so the same FocusRequester stays attached to the field across
            // recompositions.
            val requester = remember { FocusRequester() }
            // minHeight of 32.dp sets the compact layout's minimum height; the two-line sample
            // text shows how it grows beyond that.
            val compact = SpeechTextEditorDefaults.compactLayout(minHeight = 32.dp)
            // All callbacks except the value update are no-ops in the preview.
            CompactLayout(
                value,
                { value = it },
                {},
                false,
                false,
                false,
                false,
                true,
                true,
                {},
                {},
                {},
                {},
                requester,
                compact,
                placeholderText = "Bericht einsprechen...",
            )
        }
    }
}

@Composable
@Preview
private fun MultilineCompactSpeechTextEditorContentPreviewDarkMode() {
    var value by remember { mutableStateOf(TextFieldValue("Hello! \nThis is a multi line text :)")) }
    // Same content as the light preview; only the color scheme differs.
    AppTheme(colors = darkModeDaldaroColors()) {
        Box(
            modifier =
            Modifier
                .padding(bottom = 64.dp)
                .padding(horizontal = 8.dp)
                .border(0.dp, Color.White),
        ) {
            val requester = remember { FocusRequester() }
            val compact = SpeechTextEditorDefaults.compactLayout(minHeight = 32.dp)
            // All callbacks except the value update are no-ops in the preview.
            CompactLayout(
                value,
                { value = it },
                {},
                false,
                false,
                false,
                false,
                true,
                true,
                {},
                {},
                {},
                {},
                requester,
                compact,
                placeholderText = "Bericht einsprechen...",
            )
        }
    }
}
