/*
 * Lets a preview switch the speech UI slot disclosure config at runtime and passes the choice down
 * to the wrapped content. One remembered state value holds the selection: the buttons write it,
 * and the composition local provider reads it, so each click recomposes both the controls and the
 * content.
 */
package de.daldaro.core.mobile.ui.previewutils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.defaultSpeechUiSlotDisclosureConfig

/**
 * Shows a radio group to pick a [SpeechUiSlotDisclosureConfig] and provides the selection to [content].
 */
@Composable
fun PreviewSlotDisclosureConfigControls(
    content: @Composable () -> Unit,
) {
    // Starts from the default config and survives recompositions, but resets whenever this
    // composable leaves the composition.
    var selectedConfig by remember { mutableStateOf(defaultSpeechUiSlotDisclosureConfig) }

    // Disabling the button of the current entry makes the row act like a radio group: with the
    // current entry selected, clicking another entry's button makes that entry the selection and
    // disables its button instead.
    PreviewControlRadioGroup(
        text = "Disclosure",
        modifier = Modifier.padding(horizontal = Space.s20).padding(top = Space.s20),
        content = {
            SpeechUiSlotDisclosureConfig.entries.forEach { config ->
                Button(
                    onClick = { selectedConfig = config },
                    text = config.name,
                    disabled = selectedConfig == config,
                    contentPadding = PaddingValues(horizontal = Space.s8, vertical = Space.s2),
                )
            }
        },
    )

    // Only code inside content sees the selected config through the composition local; the control
    // row above sits outside the provider.
    CompositionLocalProvider(
        LocalSeniorCareSpeechUiSlotDisclosureConfig provides selectedConfig,
        content = { content() },
    )
}
