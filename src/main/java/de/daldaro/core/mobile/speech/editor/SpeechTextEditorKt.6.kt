package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import de.daldaro.core.mobile.ui.AppTheme

@Composable
private fun SeparatedpeechTextEditorContentPreview3() {
    // Kept in remembered state so the change callback below writes edits back. Without it, each
    // recomposition would reset the field to empty text.
    var value by remember {
        mutableStateOf(
            TextFieldValue(
                ""
            )
        )
    }
    AppTheme {
        Box(Modifier) {
            // Remembered so every recomposition passes the same FocusRequester instance to the
            // layout.
            val focusRequester = remember { FocusRequester() }
            SeparatedLayout(
                value,
                { value = it },
                {},
                false,
                false,
                false,
                false,
                false,
                true,
                {},
                {},
                {},
                {},
                focusRequester,
                SpeechTextEditorDefaults.separatedLayout(),
                "Bericht einsprechen...",
                Modifier,
            )
        }
    }
}
