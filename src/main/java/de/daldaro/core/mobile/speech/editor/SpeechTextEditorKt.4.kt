package de.daldaro.core.mobile.speech.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.voizeicons.Backspace
import de.daldaro.core.mobile.ui.voizeicons.Keyboard

@Composable
private fun SeparatedLayoutPlaceholder(
    value: TextFieldValue,
    isBusy: Boolean,
    placeholderText: String?,
    separated: SpeechTextEditorLayout.Separated,
) {
    // The placeholder shows only over empty text, only when not busy, and only if one was given. A
    // null placeholder renders nothing.
    if (value.text.isEmpty() && !isBusy && placeholderText != null) {
        Text(
            text = placeholderText,
            style = separated.textStyle,
            color = separated.placeholderColor,
        )
    }
}

/**
 * This is declared on BoxScope, so it can only be called from inside a Box. The loading box is
 * given zero padding.
 */
@Composable
private fun BoxScope.SeparatedLayoutLoading(isBusy: Boolean) {
    if (isBusy) {
        LoadingBox(PaddingValues(0.dp))
    }
}

@Composable
private fun SeparatedLayoutSendButton(
    isBusy: Boolean,
    enabled: Boolean,
    showLoadingIndicator: Boolean,
    onSendClicked: () -> Unit,
    separated: SpeechTextEditorLayout.Separated,
) {
    SpeechTextEditorButton(
        onClick = onSendClicked,
        enabled = isBusy && enabled,
        size = separated.buttonSize,
        containerColor = MaterialTheme.daldaroColors.surface,
        shape = CircleShape,
    ) {
        val keyboardHide = Icons.Filled.KeyboardHide
        Icon(
            keyboardHide,
            contentDescription = "Tastatur schließen",
            modifier = Modifier.requiredSize(separated.keyboardButtonIconSize),
            tint = MaterialTheme.daldaroMeaninglessColors.grey20,
        )
    }
    if (showLoadingIndicator && !isBusy) {
        CircularProgressIndicator(
            Modifier
                .padding(Space.s16)
                .requiredSize(16.dp),
            color = MaterialTheme.daldaroColors.primaryAccent,
            strokeWidth = 1.75.dp,
        )
    }
}

@Composable
private fun SeparatedLayoutButtons(
    isBusy: Boolean,
    hasContent: Boolean,
    isFocused: Boolean,
    separated: SpeechTextEditorLayout.Separated,
    onOpenKeyboardClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    buttonColor: Color,
) {
    // The fade runs 350 ms and the resize 200 ms. The row therefore reaches full height, or fully
    // collapses, while the fade still has 150 ms to go.
    AnimatedVisibility(
        visible = isBusy && !hasContent && !isFocused,
        enter = fadeIn(tween(350)) + expandVertically(tween(200)),
        exit = fadeOut(tween(350)) + shrinkVertically(tween(200)),
    ) {
        // Full width lets the two buttons sit at opposite ends of the row. The 12 dp top padding
        // keeps the row apart from the content above it.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {
            // Both buttons are always enabled and can be tapped only while the row is visible.
            SpeechTextEditorButton(
                onClick = onOpenKeyboardClicked,
                enabled = true,
                size = separated.buttonSize,
                modifier = Modifier.align(Alignment.CenterStart),
                shape = CircleShape,
            ) {
                val keyboard = DaldaroIcons.Keyboard
                Icon(
                    keyboard,
                    contentDescription = "Tastatur öffnen",
                    modifier = Modifier.requiredSize(separated.keyboardButtonIconSize),
                    tint = MaterialTheme.daldaroColors.primaryAccent,
                )
            }
            SpeechTextEditorButton(
                onClick = onDeleteClicked,
                enabled = true,
                size = separated.buttonSize,
                modifier = Modifier.align(Alignment.CenterEnd),
                shape = CircleShape,
                contentColor = buttonColor,
            ) {
                val backspace = DaldaroIcons.Backspace
                Icon(
                    backspace,
                    contentDescription = "Löschen",
                    modifier = Modifier.requiredSize(separated.keyboardButtonIconSize),
                    tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                )
            }
        }
    }
}

/**
 * decorationBox is passed straight through. As with any BasicTextField decoration, the caller must
 * invoke innerTextField exactly once, or the field does not appear.
 */
@Composable
private fun SeparatedLayoutTextField(
    isBusy: Boolean,
    value: TextFieldValue,
    isReadOnly: Boolean,
    separated: SpeechTextEditorLayout.Separated,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
    onHeightChanged: (Dp) -> Unit,
    density: Density,
    focusRequester: FocusRequester,
    onFocusChanged: (FocusState) -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    // Editing is blocked while busy or when isReadOnly is set. The size callback is remembered per
    // onHeightChanged and density, so it is not rebuilt on every recomposition. It reports height
    // in dp: 96 px at density 2.0 gives 48 dp. The Done key only clears focus, which in turn
    // reaches onFocusChanged.
    BasicTextField(
        // While busy, the field shows no text and cannot be edited.
        value = if (isBusy) value.copy(
            text = "",
        ) else value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged(remember(onHeightChanged, density) {
                { size: IntSize ->
                    onHeightChanged(with(density) { size.height.toDp() })
                }
            })
            .focusRequester(focusRequester)
            .onFocusChanged(onFocusChanged),
        readOnly = isBusy || isReadOnly,
        textStyle = separated.textStyle.copy(color = separated.textColor),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = remember(focusManager) { { _: KeyboardActionScope ->
                focusManager.clearFocus()
            } },
        ),
        cursorBrush = SolidColor(
            MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
        ),
        decorationBox = { innerTextField ->
            decorationBox(innerTextField)
        },
    )
}
