/*
 * Shows an error modal for a failed submit or cancel of speech input, built on BaseModal with a
 * localized title. Its content is an ERROR MessageBox that gets a fixed localized message plus the
 * caller's UiText as its body. Closing the modal calls the caller's onDismiss.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_submit_or_cancel_failed_modal_message
import de.daldaro.core.mobile.generated.resources.speech_ui_submit_or_cancel_failed_modal_title
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.components.messagebox.MessageBox
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxType
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
fun SpeechUiSubmitOrCancelFailedModal(
    onDismiss: () -> Unit,
    text: UiText,
    modifier: Modifier = Modifier,
) {
    // The modal keeps no visibility state of its own here; it appears as long as the caller
    // composes it, and onClose only forwards to onDismiss.
    BaseModal(
        onClose = onDismiss,
        modifier = modifier,
        title = Res.string.speech_ui_submit_or_cancel_failed_modal_title.toUiText().resolve(),
        content = {
            MessageBox(
                MessageBoxType.ERROR,
                Res.string.speech_ui_submit_or_cancel_failed_modal_message.toUiText(),
                {
                    // The caller's text fills the message box's content slot, while the fixed
                    // message resource goes in as the second argument.
                    BodyMedium(text)
                },
            )
        },
    )
}

@Preview
@Composable
private fun SpeechUiSubmitOrCancelFailedModalPreview() {
    AppTheme {}
}
