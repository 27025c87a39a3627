package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.speech.editor.utils.TextFieldDisableKeyboardWrapper
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun StandardLayout(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onHeightChange: (Dp) -> Unit,
    keyboardEnabled: Boolean,
    isRecording: Boolean,
    textFieldEnabled: Boolean,
    isLoading: Boolean,
    isTranscribing: Boolean,
    showButtons: Boolean,
    onFocusChange: (FocusState) -> Unit,
    onStartButtonClick: () -> Unit,
    onMainButtonClick: () -> Unit,
    onEndButtonClick: () -> Unit,
    requester: FocusRequester,
    layout: SpeechTextEditorLayout.Standard,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    placeholder: String? = null,
    readOnly: Boolean = false,
) {
    val density = LocalDensity.current
    val focusManager = LocalFocusManager.current
    // Half the button size is used to offset the button row and the progress indicator.
    val halfButtonSize = layout.buttonSize / 2
    // Only the send button uses this debounce, so repeated taps within 200 ms trigger
    // onEndButtonClick at most once.
    val endButtonDebounce = 200.milliseconds

    Box(
        modifier =
            modifier.pointerInput(Unit) {
                // A tap anywhere in the layout clears focus. The Unit key keeps the same gesture
                // detector across recompositions.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
        Box {
            Box {
                // LoadingBox is drawn before the TextField, so in this Box the field is drawn on
                // top of it.
                if (isLoading) {
                    LoadingBox(layout.textFieldPadding)
                }
                // The keyboard stays closed while the field is read-only or the keyboard is not enabled
                TextFieldDisableKeyboardWrapper(readOnly || !keyboardEnabled) {
                    // While loading, the field is read-only but stays enabled, so its value cannot
                    // be edited. onSizeChanged comes before padding, so the reported height
                    // includes textFieldPadding.
                    TextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier =
                            textFieldModifier
                                .fillMaxWidth()
                                .focusRequester(requester)
                                .onFocusChanged(onFocusChange)
                                .onSizeChanged { size ->
                                    onHeightChange(with(density) { size.height.toDp() })
                                }
                                .padding(layout.textFieldPadding),
                        enabled = textFieldEnabled,
                        readOnly = isLoading,
                        placeholder = placeholder?.let { text -> { Text(text) } },
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    )
                }
            }

            // The first argument is true only while recording and showButtons is set. The button
            // sits 12.dp in from the bottom-end corner.
            SpeechTextEditorButton(
                isRecording && showButtons,
                onMainButtonClick,
                layout.buttonSize,
                Modifier.align(Alignment.BottomEnd).offset((-12).dp, (-12).dp),
                backgroundColor = MaterialTheme.daldaroColors.surface.copy(alpha = 0.4f),
                shape = CircleShape,
            ) {
                Icon(
                    Icons.Filled.Mic,
                    contentDescription = null,
                    modifier = Modifier.size(layout.buttonSize / 2),
                )
            }

            if (isTranscribing && !isRecording) {
                // Shown only while transcribing and not recording. With buttonSize 48.dp the
                // padding is end = 12.dp + Space.S24 and bottom = Space.S8 + 24.dp, so both insets
                // grow with the button size.
                CircularProgressIndicator(
                    modifier =
                        Modifier.align(Alignment.BottomEnd)
                            .padding(
                                end = halfButtonSize / 2 + Space.S24,
                                bottom = Space.S8 + halfButtonSize,
                            )
                            .requiredSize(16.dp),
                    color = MaterialTheme.daldaroColors.primaryAccent,
                    strokeWidth = 1.75.dp,
                )
            }

            // Shifting the row down by half a button centres the delete and send buttons on the
            // bottom edge of the text field, so they overlap it by half their height.
            Row(
                modifier =
                    Modifier.align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = Space.S20, vertical = 0.dp)
                        .offset(y = halfButtonSize)
            ) {
                // Delete and send use the same condition: buttons shown, not recording, and not
                // read-only.
                SpeechTextEditorButton(
                    showButtons && !isRecording && !readOnly,
                    onStartButtonClick,
                    layout.buttonSize,
                    shape = CircleShape,
                ) {
                    Icon(
                        Icons.Filled.Delete,
                        contentDescription = null,
                        modifier = Modifier.size(layout.buttonSize / 2),
                    )
                }
                Spacer(Modifier.weight(1f))
                SpeechTextEditorButton(
                    showButtons && !isRecording && !readOnly,
                    onEndButtonClick,
                    layout.buttonSize,
                    shape = CircleShape,
                    debounce = endButtonDebounce,
                ) {
                    Icon(
                        Icons.Filled.Send,
                        contentDescription = null,
                        modifier = Modifier.size(layout.buttonSize / 2),
                    )
                }
            }
        }
    }
}
