package de.daldaro.core.mobile.speech.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import de.daldaro.core.mobile.speech.editor.utils.TextFieldDisableKeyboardWrapper
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextFieldDefaults
import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextField
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.util.LaunchedEffectOnChange

/**
 * Stacks an outlined text field above an animated secondary control row. Focus is driven through
 * focusRequester and reported through onFocusChanged.
 */
@Composable
fun OutlinedSeparatedLayout(
    separated: SpeechTextEditorLayout.OutlinedSeparated,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
    hasText: Boolean,
    isError: Boolean,
    forceError: Boolean,
    isActive: Boolean,
    showSecondary: Boolean,
    onFocusChanged: (FocusState) -> Unit,
    onDone: () -> Unit,
    onTrailingClick: () -> Unit,
    onClear: () -> Unit,
    focusRequester: FocusRequester,
    placeholder: String?,
    label: String?,
    modifier: Modifier = Modifier,
    nativeTextEditing: Boolean = false,
    singleLine: Boolean = false,
) {
    // Clears focus once hasText turns false, unless native text editing is on.
    val manager = LocalFocusManager.current
    // Only the new hasText value is read; the previous one is ignored.
    LaunchedEffectOnChange(hasText) { _, hasTextNow ->
        if (!hasTextNow && !nativeTextEditing) {
            manager.clearFocus()
        }
    }
    // The caller's modifier goes to the text field, not to this Column. The spacing separates the
    // field from the secondary row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            separated.controlRowSpacing,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // The keyboard-disable flag is true when native text editing is on or when enabled is
        // false. enabled reaches the text field only through this flag.
        TextFieldDisableKeyboardWrapper(nativeTextEditing || !enabled) {
            // The IME Done action only clears focus and never calls onDone. onDone is handed to
            // the secondary row instead.
            DaldaroOutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                singleLine = singleLine,
                isError = forceError || isError,
                label = if (label != null) {
                    { Text(text = label) }
                } else {
                    // A null label leaves out the label slot entirely, unlike the placeholder
                    // slot.
                    null
                },
                placeholder = {
                    if (value.text.isEmpty() && !forceError && placeholder != null) {
                        // forceError hides the placeholder even when the field is empty. The slot
                        // lambda is always passed, so it may draw nothing.
                        TitleSmall(
                            text = placeholder,
                            color = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { manager.clearFocus() }),
                contentPadding = PaddingValues(horizontal = Space.s16, vertical = Space.s12),
                colors = DaldaroOutlinedTextFieldDefaults.colors().copy(
                    unfocusedContainerColor = MaterialTheme.daldaroColors.surface,
                    focusedContainerColor = MaterialTheme.daldaroColors.surface,
                    disabledContainerColor = MaterialTheme.daldaroColors.surface,
                    errorContainerColor = MaterialTheme.daldaroColors.surface,
                    focusedLabelColor = MaterialTheme.daldaroColors.primaryAccent,
                    unfocusedLabelColor = if (value.text.isEmpty()) {
                        // The unfocused label is dimmest while the field is empty.
                        MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
                    } else {
                        MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
                    },
                ),
                textStyle = MaterialTheme.daldaroTypography.titleSmall.copy(color = MaterialTheme.daldaroColors.onSurface),
                labelTypography = MaterialTheme.daldaroTypography.titleSmallEmphasized,
                modifier = modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged(onFocusChanged),
            )
        }
        // With native text editing on, the secondary row also needs text. For example,
        // showSecondary = true, nativeTextEditing = true and hasText = false keeps it hidden.
        AnimatedVisibility(
            visible = showSecondary && (!nativeTextEditing || hasText),
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 350,
                ),
            ) + expandVertically(
                animationSpec = tween(
                    durationMillis = 200,
                ),
            ),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 350,
                ),
            ) + shrinkVertically(
                animationSpec = tween(
                    durationMillis = 200,
                ),
            ),
        ) {
            // Secondary control row, declared elsewhere in this file.
            outlinedSeparatedContent(
                hasText = hasText,
                onTrailingClick = onTrailingClick,
                onDone = onDone,
                separated = separated,
                isActive = isActive,
                nativeTextEditing = nativeTextEditing,
                onClear = onClear,
                scope = this,
            )
        }
    }
}
