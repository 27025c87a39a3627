package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors

@Composable
private fun CompactSpeechTextEditorPreview() {
    // Remembered state lets edits made through the change callback survive recomposition.
    var previewText by remember { mutableStateOf(TextFieldValue("")) }
    AppTheme {
        Box(
            modifier =
            Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 64.dp)
                .border(width = 0.dp, color = Color.White),
        ) {
            // Remembered so the same FocusRequester is passed on every recomposition.
            val focusRequester = remember { FocusRequester() }
            val layout = SpeechTextEditorDefaults.compactLayout()

            CompactLayout(
                previewText,
                { previewText = it },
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
                focusRequester,
                layout,
                hintText = "Bericht einsprechen...",
            )
        }
    }
}

@Composable
private fun CompactSpeechTextEditorPreview2() {
    // Same setup as the preview above; only the initial text differs.
    var previewText by remember { mutableStateOf(TextFieldValue("Hello!")) }
    AppTheme {
        Box(
            modifier =
            Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 64.dp)
                .border(width = 0.dp, color = Color.White),
        ) {
            val focusRequester = remember { FocusRequester() }
            val layout = SpeechTextEditorDefaults.compactLayout()

            CompactLayout(
                previewText,
                { previewText = it },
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
                focusRequester,
                layout,
                hintText = "Bericht einsprechen...",
            )
        }
    }
}

@Composable
private fun LoadingBox(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // Order matters here: padding comes before the size, so the 180×32 dp box sits inside the
    // padding. Clipping comes before the background, so the fill gets the rounded corners.
    Box(
        modifier =
        modifier
            .padding(paddingValues = paddingValues)
            .width(180.dp)
            .height(32.dp)
            .clip(shape = RoundedCornerShape(4.dp))
            .background(color = MaterialTheme.daldaroColors.surfaceContainerHighContrast)
            .zIndex(10f),
    )
}

/**
 * Reading this without an enclosing CompositionLocalProvider throws during composition instead of
 * falling back to a default. Because it is static, changing the provided value recomposes the
 * whole provided subtree rather than only the readers.
 */
internal val LocalSpeechTextEditorContext =
    staticCompositionLocalOf<SpeechTextEditorContext> {
        error("No SpeechTextEditorContext provided. Did you forget to wrap in CompositionLocalProvider?")
    }

/**
 * Outside any provider this reads as false.
 */
internal val LocalSpeechTextEditorNativeEditing =
    staticCompositionLocalOf { false }

/**
 * Multi-line Speech Text Editor for testing
 */
@Composable
private fun MultilineCompactSpeechTextEditorContentPreview() {
    // The embedded newline makes the text span two lines.
    var previewText by remember { mutableStateOf(TextFieldValue("Hello! \nThis is a multi line text :)")) }
    AppTheme {
        Box(
            modifier =
            Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 64.dp)
                .border(width = 0.dp, color = Color.White),
        ) {
            val focusRequester = remember { FocusRequester() }
            val layout = SpeechTextEditorDefaults.compactLayout()

            CompactLayout(
                previewText,
                { previewText = it },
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
                focusRequester,
                layout,
                hintText = "Bericht einsprechen...",
            )
        }
    }
}
