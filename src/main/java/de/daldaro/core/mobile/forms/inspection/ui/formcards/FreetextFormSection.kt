/*
 * Shows a multiline speech-enabled text editor for the given text, with a hint line below it.
 * Edits and recognized speech go out through onValueChange, and the caller holds the text and
 * passes it back in as outsideText. By default the hint appears while that text is blank.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.speech.editor.SpeechTextEditor
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleSmall

@Composable
fun FreetextFormSection(
    text: String,
    label: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    showHint: Boolean = text.isBlank(),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label serves as the editor's form key and is paired with a fixed slot key, so the
        // label is what tells sections apart. Read-only mode follows the inverse of enabled.
        SpeechTextEditor(
            outsideText = text,
            formKey = label,
            slotKey = "FREE_TEXT_DESCRIPTION",
            singleLine = false,
            onUpdate = { onValueChange(it) },
            readOnly = !enabled,
            editorLayout = SpeechTextEditorDefaults.compactLayout(minHeight = 20.dp),
            // Recognized text is taken over unchanged
            finalResultTextPipeline = { it },
        )

        // The default is worked out from the text passed on each call, so the hint disappears once
        // non-blank text comes back from the caller.
        if (showHint) {
            TitleSmall(
                text = "Sprechen Sie einen Freitext ein",
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
        }
    }
}
