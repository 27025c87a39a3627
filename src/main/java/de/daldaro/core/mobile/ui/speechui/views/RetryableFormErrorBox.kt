/*
 * Renders a warning-coloured card that reports a failure to fill a form and offers two full-width
 * actions: retry, or fill the form by hand. The caller supplies the connectivity flag, and that
 * flag only changes how the message is shown, never which actions appear. Button labels fall back
 * to string resources wrapped once at file level and resolved on each call. Two previews render
 * the online and offline states side by side.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import compose.icons.FeatherIcons
import compose.icons.feathericons.WifiOff

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_fill_manually_button_label
import de.daldaro.core.mobile.generated.resources.speech_ui_retry_filling_button_label
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.uitext.toUiText

import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * When isOnline is false, the text shown is offlineMessage next to a WifiOff icon. Because
 * offlineMessage defaults to message, a caller that passes only message gets the same words in
 * both states, and only the icon differs. The retry and fill-manually buttons are shown in both
 * states, so retry stays available while offline.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
fun RetryableFormErrorBox(
    message: String,
    onRetry: () -> Unit,
    onFillManually: () -> Unit,
    isOnline: Boolean,
    modifier: Modifier = Modifier,
    offlineMessage: String = message,
    retryLabel: String = DefaultRetryLabel.resolve(),
    fillLabel: String = DefaultFillFallbackLabel.resolve(),
) {
    // The caller's modifier is applied only to this outer surface, and the inner layouts start
    // from a fresh Modifier, so caller sizing or padding does not reach the content. The 16
    // padding and spacing sit inside the warning background.
    DaldaroSurface(
        modifier = modifier,
        color = MaterialTheme.daldaroColors.warningContainer,
        shape = MaterialTheme.shapes.small,
        content = {
            Column(
                modifier = Modifier.padding(Space.S16),
                verticalArrangement = Arrangement.spacedBy(Space.S16),
                horizontalAlignment = Alignment.Start,
                content = {
                    if (isOnline) {
                        // The online branch shows the message as plain text, with no icon.
                        Text(text = message)
                    } else {
                        // The icon is tinted onWarningContainer so it contrasts with the
                        // warningContainer background, and it is centred vertically against the
                        // possibly multi-line text.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(Space.S16),
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                Icon(
                                    imageVector = FeatherIcons.WifiOff,
                                    contentDescription = "Offline",
                                    tint = MaterialTheme.daldaroColors.onWarningContainer,
                                )
                                Text(text = offlineMessage)
                            },
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Space.S8),
                        horizontalAlignment = Alignment.Start,
                        content = {
                            Button(
                                onClick = onRetry,
                                modifier = Modifier.fillMaxWidth(),
                                text = retryLabel,
                            )
                            Button(
                                onClick = onFillManually,
                                modifier = Modifier.fillMaxWidth(),
                                text = fillLabel,
                            )
                        },
                    )
                },
            )
        },
    )
}

/**
 * These hold unresolved UI text built once when the file loads; turning them into strings happens
 * through resolve() in the default arguments above.
 */
private val DefaultRetryLabel = Res.string.speech_ui_retry_filling_button_label.toUiText()
private val DefaultFillFallbackLabel = Res.string.speech_ui_fill_manually_button_label.toUiText()

/**
 * Passes only the required arguments, so offlineMessage, retryLabel and fillLabel all take their
 * defaults.
 */
@Composable
@Preview
@Suppress("ktlint:standard:function-naming")
private fun RetryableFormErrorBoxOfflinePreview() {
    AppTheme {
        RetryableFormErrorBox(
            message = "The form could not be filled.",
            onRetry = {},
            onFillManually = {},
            isOnline = false,
        )
    }
}

/**
 * Uses the same message as the offline preview, so the two previews differ only in the icon row.
 */
@Composable
@Preview
@Suppress("ktlint:standard:function-naming")
private fun RetryableFormErrorBoxOnlinePreview() {
    AppTheme {
        RetryableFormErrorBox(
            message = "The form could not be filled.",
            onRetry = {},
            onFillManually = {},
            isOnline = true,
        )
    }
}
