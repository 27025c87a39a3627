/*
 * Renders a multi-line outlined text field for a free-text answer that keeps typed text in local
 * state and reports it upward only after typing pauses. Keystrokes update the local text at once,
 * and a long-lived effect forwards each value that stays unchanged for the debounce period to the
 * config's callback. A second effect copies a differing config value into the local text, so the
 * parent can still replace the content.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.colors.DaldaroColorToken
import de.daldaro.core.mobile.ui.typography.LabelSmall
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
@Composable
@Suppress("kotlin:S6619")
fun AnswerFreeTextSlot(
    config: AnswerFreeTextSlotConfig,
    modifier: Modifier = Modifier,
) {
    // Local state so keystrokes render immediately; propagation is debounced.
    var text by remember { mutableStateOf(config.value) }
    // The collector below starts only once, so it reads the callback through this state to call
    // the one from the latest composition rather than the first.
    val currentOnValueChange by rememberUpdatedState(config.onValueChange)

    // Restarts only when the parent's value changes; an echo of what was typed, such as text "ab"
    // reported back as "ab", matches and leaves the local text untouched.
    LaunchedEffect(config.value) {
        if (config.value != text) text = config.value
    }

    // snapshotFlow also emits the starting text, so the initial value and any value set by the
    // parent reach the callback after the pause as well.
    LaunchedEffect(Unit) {
        snapshotFlow { text }
            .debounce(TEXT_DEBOUNCE_MS)
            .collect { debounced -> currentOnValueChange(debounced) }
    }

    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        label = { LabelSmall(config.label) },
        modifier = modifier.fillMaxWidth(),
        minLines = 3,
        shape = RoundedCornerShape(Size.S12),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = DaldaroColorToken.InversePrimaryAccent.resolve(),
            unfocusedBorderColor = DaldaroColorToken.OutlineVariant.resolve(),
            cursorColor = DaldaroColorToken.InversePrimaryAccent.resolve(),
            focusedLabelColor = DaldaroColorToken.InversePrimaryAccent.resolve(),
            unfocusedLabelColor = DaldaroColorToken.OnSurfaceLowerEmphasis.resolve(),
            focusedPlaceholderColor = DaldaroColorToken.OnSurfaceLowerEmphasis.resolve(),
            unfocusedPlaceholderColor = DaldaroColorToken.OnSurfaceLowerEmphasis.resolve(),
        ),
    )
}

/**
 * Quiet period in milliseconds before text reaches the callback; each keystroke restarts it.
 */
private const val TEXT_DEBOUNCE_MS = 300L

@Preview
@Composable
private fun AnswerFreeTextSlotPreview_Empty() {
    AppTheme {
        AnswerFreeTextSlot(
            config = AnswerFreeTextSlotConfig(
                label = "Ihre Antwort",
                value = "",
                onValueChange = {},
            ),
        )
    }
}

@Preview
@Composable
private fun AnswerFreeTextSlotPreview_WithText() {
    AppTheme {
        AnswerFreeTextSlot(
            config = AnswerFreeTextSlotConfig(
                label = "Ihre Antwort",
                value = "Beispieltext",
                onValueChange = {},
            ),
        )
    }
}
