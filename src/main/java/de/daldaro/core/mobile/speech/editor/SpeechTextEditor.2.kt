package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Keyboard
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors

@Composable
private fun compactTextField(
    singleLine: Boolean,
    value: TextFieldValue,
    hasFocus: Boolean,
    layout: SpeechTextEditorLayout.Compact,
    focusManager: FocusManager,
    modifier: Modifier,
    onTextFieldFocusChange: (FocusState) -> Unit,
    density: Density,
    textFieldFocusRequester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
    onSizeChanged: (Dp) -> Unit,
    placeholder: String?
) {
    val effectiveValue = if (singleLine) value.copy(text = "") else value
    // onSizeChanged sits before clip and padding, so the reported height is the full outer height,
    // never below layout.minHeight, turned into dp with the given density. Multi-line is always
    // on, and the keyboard's Done action only clears focus.
    BasicTextField(
        value = effectiveValue,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .requiredHeightIn(min = layout.minHeight)
            .onSizeChanged { size ->
                onSizeChanged(with(density) { size.height.toDp() })
            }
            .clip(layout.shape)
            .background(layout.backgroundColor)
            .padding(layout.textFieldPadding)
            .focusRequester(textFieldFocusRequester)
            .onFocusChanged(onTextFieldFocusChange),
        readOnly = singleLine || hasFocus ,
        textStyle = LocalTextStyle.current.copy(
            color = MaterialTheme.daldaroColors.onSurface,
            fontSize = layout.fontSize
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        singleLine = false,
        cursorBrush = SolidColor(MaterialTheme.daldaroColors.onSurfaceLowerEmphasis)
    ) { innerTextField ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // This checks the real value, not effectiveValue, so a field whose text was blanked
            // for single-line mode does not count as empty here.
            val showPlaceholder = value.text.isEmpty() && placeholder != null && !singleLine
            if (showPlaceholder) {
                Text(
                    text = placeholder,
                    fontSize = layout.fontSize,
                    color = MaterialTheme.daldaroMeaninglessColors.grey60
                )
            }
        }
        // innerTextField comes after the placeholder row, so the text and cursor are drawn on top
        // of the placeholder.
        innerTextField()
    }
}

@Composable
private fun hideKeyboardIcon(
    layout: SpeechTextEditorLayout.Compact,
) {
    // The contentDescription strings are German and are what screen readers announce; change them
    // together with the app's other user-facing text.
    Icon(
        modifier = Modifier.requiredSize(layout.keyboardButtonIconSize),
        imageVector = Icons.Default.KeyboardHide,
        contentDescription = "Tastatur schließen",
        tint = MaterialTheme.daldaroMeaninglessColors.grey20,
    )
}

@Composable
private fun showKeyboardIcon(
    layout: SpeechTextEditorLayout.Compact,
) {
    Icon(
        modifier = Modifier.requiredSize(layout.keyboardButtonIconSize),
        imageVector = FontAwesomeIcons.Solid.Keyboard,
        contentDescription = "Tastatur öffnen",
        tint = MaterialTheme.daldaroColors.primaryAccent,
    )
}

@Composable
private fun backspaceIcon(
    layout: SpeechTextEditorLayout.Compact,
) {
    Icon(
        modifier = Modifier.requiredSize(layout.backButtonIconSize),
        imageVector = Icons.AutoMirrored.Outlined.Backspace,
        contentDescription = "Löschen",
        tint = MaterialTheme.daldaroMeaninglessColors.black
    )
}

/**
 * showBackground gives the light border and padding something to be seen against in the preview.
 */
@Preview(
    showBackground = true,
)
@Composable
private fun CompactSpeechTextEditorPreview() {
    // The preview keeps its own state so that onValueChange below actually updates the shown text.
    var value by remember { mutableStateOf(TextFieldValue("Hello!")) }

    AppTheme {
        Box(
            modifier =
                Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 64.dp)
                    .border(0.dp, Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            val textFieldFocusRequester = remember { FocusRequester() }
            // 32.dp is the smallest height the compact field may take here; it grows with its
            // content.
            val layout = SpeechTextEditorDefaults.compactLayout(minHeight = 32.dp)
            CompactLayout(
                value = value,
                onValueChange = { value = it },
                onTextFieldFocusChange = {},
                showTextOrPlaceholderOverlay = false,
                hasFocus = false,
                showTextFieldRow = false,
                readOnly = false,
                showKeyboardToggle = true,
                showBackButton = true,
                onSizeChanged = {},
                onDone = {},
                onShowKeyboard = {},
                onBackspace = {},
                layout = layout,
                textFieldFocusRequester = textFieldFocusRequester,
                placeholder = "Bericht einsprechen...",
            )

        }
    }
}
