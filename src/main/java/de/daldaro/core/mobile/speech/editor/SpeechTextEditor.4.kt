package de.daldaro.core.mobile.speech.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.voizeicons.Backspace
import de.daldaro.core.mobile.ui.voizeicons.Keyboard

// Button row of the outlined separated layout: keyboard toggle, optional partial loading
// indicator and backspace button.
@Composable
private fun AnimatedVisibilityScope.OutlinedSeparatedButtonRow(
    keyboardVisible: Boolean,
    onHideKeyboard: () -> Unit,
    onShowKeyboard: () -> Unit,
    layout: SpeechTextEditorLayout.OutlinedSeparated,
    showPartialLoading: Boolean,
    backspaceHidden: Boolean,
    onBackspace: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The first argument is fixed to true here, while the backspace button gets
        // !backspaceHidden, so only the backspace button's state follows an input.
        SpeechTextEditorButton(
            true,
            if (keyboardVisible) onHideKeyboard else onShowKeyboard,
            layout.buttonSize,
            shape = CircleShape,
        ) {
            // The icon and the click handler above both switch on keyboardVisible, so the icon
            // always shows the action a tap will perform.
            if (keyboardVisible) {
                Icon(
                    Icons.Default.KeyboardHide,
                    "Tastatur schlie\u00dfen",
                    Modifier.requiredSize(layout.buttonIconSize),
                    tint = MaterialTheme.daldaroMeaninglessColors.grey20,
                )
            } else {
                Icon(
                    DaldaroIcons.Keyboard,
                    "Tastatur \u00f6ffnen",
                    Modifier.requiredSize(layout.buttonIconSize),
                    tint = MaterialTheme.daldaroColors.primaryAccent,
                )
            }
        }
        // The weighted spacer takes all free width, which keeps the keyboard button at the start
        // and pushes the indicator and backspace button to the end.
        Spacer(Modifier.weight(1f))
        if (showPartialLoading) {
            CircularProgressIndicator(
                modifier = Modifier.requiredSize(layout.partialLoadingIndicatorSize),
                color = MaterialTheme.daldaroColors.primaryAccent,
                strokeWidth = 1.75.dp,
            )
            // This gap is as wide as the indicator and is only added with it, so hiding the
            // indicator also removes the space before the backspace button.
            Spacer(Modifier.width(layout.partialLoadingIndicatorSize))
        }
        // The fade-in delay applies only to the backspace button; the keyboard button gets no
        // delay.
        SpeechTextEditorButton(
            !backspaceHidden,
            onBackspace,
            layout.buttonSize,
            shape = CircleShape,
            fadeInDelay = layout.backspaceFadeInDelay,
        ) {
            Icon(
                DaldaroIcons.Backspace,
                "L\u00f6schen",
                Modifier.requiredSize(layout.buttonIconSize),
                tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
        }
    }
}

@Preview
@Composable
private fun OutlinedSeparatedTextEditorContentPreview3() {
    // Holding the value in remembered state lets edits in the preview flow back through the change
    // callback and show up.
    var value by remember { mutableStateOf(TextFieldValue("")) }
    AppTheme {
        Box(modifier = Modifier.background(MaterialTheme.daldaroColors.surface)) {
            val layout = SpeechTextEditorLayout.OutlinedSeparated()
            val currentValue = value
            // Remembered so recompositions keep the same FocusRequester instance instead of
            // creating a new one each time.
            val focusRequester = remember { FocusRequester() }
            OutlinedSeparatedLayout(
                layout,
                currentValue,
                { value = it },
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
                "Hold the speech button to speak",
                "Skin Baseline",
                Modifier,
            )
        }
    }
}

@Preview
@Composable
private fun OutlinedSeparatedTextEditorNativeEditingPreview() {
    // Same arguments as OutlinedSeparatedTextEditorContentPreview3; only the initial text differs,
    // which is non-empty here.
    var value by remember { mutableStateOf(TextFieldValue("Reddened skin on the lower back.")) }
    AppTheme {
        Box(modifier = Modifier.background(MaterialTheme.daldaroColors.surface)) {
            val layout = SpeechTextEditorLayout.OutlinedSeparated()
            val currentValue = value
            val focusRequester = remember { FocusRequester() }
            OutlinedSeparatedLayout(
                layout,
                currentValue,
                { value = it },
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
                "Hold the speech button to speak",
                "Skin Baseline",
                Modifier,
            )
        }
    }
}
