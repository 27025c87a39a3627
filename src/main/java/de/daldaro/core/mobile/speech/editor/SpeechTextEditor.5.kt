package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Keyboard
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors

/**
 * Text field with a right-aligned column of keyboard and backspace buttons overlaid on its top
 * end. Buttons are hidden when isReadOnly is set, except the hide button while focused.
 */
@Composable
private fun StandardLayout(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onAction: (SpeechTextEditorAction) -> Unit,
    isEnabled: Boolean,
    isReadOnly: Boolean,
    isLoading: Boolean,
    clearText: Boolean,
    hasHint: Boolean,
    hasKeyboardButton: Boolean,
    onFocusChange: (FocusState) -> Unit,
    onKeyboardClick: () -> Unit,
    onBackspaceClick: () -> Unit,
    onClearClick: () -> Unit,
    focusRequester: FocusRequester,
    style: SpeechTextEditorLayout.Standard,
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier,
    placeholder: String?,
    hasBackButton: Boolean = true
) {
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    var isFocused by remember {
        mutableStateOf(false)
    }
    // Starts at 0.dp, so the button column has no height until the first measure pass. The size
    // callback then triggers a recomposition with the real height.
    var textFieldHeight by remember {
        mutableStateOf(0.dp)
    }
    val onTextFieldHeightChanged: (Dp) -> Unit = { textFieldHeight = it }
    // Focus is tracked locally to choose which keyboard button appears, and is also forwarded to
    // the caller.
    val onTextFieldFocusChanged: (FocusState) -> Unit = {
        isFocused = it.isFocused
        onFocusChange(it)
    }
    Box(modifier = modifier.fillMaxWidth()) {
        // With clearText the field shows an empty copy and is forced read-only, so no edit can be
        // produced from that blanked copy. The caller's value stays untouched.
        BasicTextField(
            value = if (clearText) value.copy(text = "") else value,
            onValueChange = onValueChange,
            modifier = innerModifier
                .fillMaxWidth()
                .requiredHeightIn(min = style.minHeight)
                .onSizeChanged {
                    // onSizeChanged reports pixels. The density converts them to Dp so the button
                    // column matches the field exactly; for example, 150 px at density 2.0 gives
                    // 75.dp.
                    onTextFieldHeightChanged(with(density) { it.height.toDp() })
                }
                .clip(style.shape)
                .background(style.backgroundColor)
                .padding(style.textFieldPadding)
                .focusRequester(focusRequester)
                .onFocusChanged(onTextFieldFocusChanged),
            readOnly = clearText || isReadOnly,
            textStyle = LocalTextStyle.current.copy(
                color = MaterialTheme.daldaroColors.onSurface,
                fontSize = style.fontSize
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            cursorBrush = SolidColor(MaterialTheme.daldaroColors.onSurfaceLowerEmphasis),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This checks the caller's text, not the blanked copy. While clearText is set,
                    // the field looks empty but shows no placeholder.
                    if (value.text.isEmpty() && !clearText && placeholder != null) {
                        Text(
                            text = placeholder,
                            color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                            fontSize = style.fontSize
                        )
                    }
                }
                // The text field is drawn on top of the placeholder row
                innerTextField()
            }
        )
        // Buttons span the measured height of the text field
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .height(textFieldHeight),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End
        ) {
            // The Column's SpaceBetween keeps this slot at the top and backspace at the bottom.
            // While focused, the hide button replaces the open button even when the field is
            // read-only.
            if (isFocused) {
                // Clearing focus fires onTextFieldFocusChanged, which sets isFocused to false and
                // swaps this button back to the open-keyboard one.
                IconButton(onClick = { focusManager.clearFocus() }) {
                    Icon(
                        imageVector = Icons.Default.KeyboardHide,
                        contentDescription = "Tastatur schließen",
                        modifier = Modifier.requiredSize(style.keyboardButtonIconSize),
                        tint = MaterialTheme.daldaroMeaninglessColors.grey20
                    )
                }
            } else if (!isReadOnly && hasKeyboardButton) {
                // Opening the keyboard is left to the caller through onKeyboardClick. This button
                // only appears while the field is unfocused.
                IconButton(onClick = onKeyboardClick) {
                    Icon(
                        imageVector = FontAwesomeIcons.Solid.Keyboard,
                        contentDescription = "Tastatur öffnen",
                        modifier = Modifier.requiredSize(style.keyboardButtonIconSize),
                        tint = MaterialTheme.daldaroColors.primaryAccent
                    )
                }
            }
            // Shown regardless of focus. It depends only on isReadOnly, so clearText alone does
            // not hide it.
            if (!isReadOnly && hasBackButton) {
                IconButton(onClick = onBackspaceClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.Backspace,
                        contentDescription = "Löschen",
                        modifier = Modifier.requiredSize(style.backButtonIconSize),
                        tint = MaterialTheme.daldaroColors.onSurface
                    )
                }
            }
        }
    }
}

/**
 * Renders an editable field with sample text and a placeholder inside padded, white-bordered
 * bounds.
 */
@Preview
@Composable
private fun StandardSpeechTextEditorContentPreview2() {
    var text by remember {
        mutableStateOf(TextFieldValue("Hello!"))
    }
    AppTheme {
        Box(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 64.dp)
                .border(0.dp, Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            StandardLayout(
                value = text,
                onValueChange = {
                    text = it
                },
                onAction = {},
                isEnabled = false,
                isReadOnly = false,
                isLoading = false,
                clearText = false,
                hasHint = true,
                hasKeyboardButton = true,
                onFocusChange = {},
                onKeyboardClick = {},
                onBackspaceClick = {},
                onClearClick = {},
                focusRequester = remember { FocusRequester() },
                style = SpeechTextEditorDefaults.standardLayout(),
                placeholder = "Bericht einsprechen..."
            )
        }
    }
}
