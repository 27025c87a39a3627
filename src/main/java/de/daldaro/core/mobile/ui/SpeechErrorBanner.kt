/*
 * Shows a top error banner only while the speech status is an error, and shows nothing otherwise.
 * SpeechErrorBanner unwraps the throwable from Status.Error and passes it to ErrorBannerForError,
 * which picks a layout by the exception's runtime type. The retry action hands that same throwable
 * back through onError. The settings button calls the caller's onAction.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import de.daldaro.core.mobile.recording.AudioSilencedException
import de.daldaro.core.mobile.recording.RecordingPermissionNotGrantedException
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.util.allMessages

// Picks the banner for the given speech error: a hint for a silenced microphone, a settings
// link for a missing recording permission, or a generic error banner with a retry action.
@Composable
private fun ErrorBannerForError(
    e: Throwable,
    onRetry: () -> Unit,
    onSettings: () -> Unit,
) {
    // Computed once and shared by the icons and text of both custom banners. The generic
    // ErrorBanner branch does not use these colors.
    val errorContainer = MaterialTheme.daldaroColors.errorContainer
    val contentColor = MaterialTheme.daldaroColors.contentColorFor(errorContainer)
    // Matching is by runtime type, so subclasses of the two recording exceptions also get their
    // specific banner. Every other throwable falls through to the generic banner.
    when (e) {
        is AudioSilencedException -> {
            TopBannerContainer {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.S6),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(Space.S16),
                ) {
                    // The content description is null because the text beside the icon already
                    // carries the message.
                    Icon(Icons.Default.MicOff, null, tint = contentColor)
                    TitleSmall(
                        "Eine andere App benutzt gerade das Mikrofon.",
                        color = contentColor,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }

        is RecordingPermissionNotGrantedException -> {
            TopBannerContainer {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(Space.S8),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Space.S6),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(Space.S12),
                    ) {
                        Icon(Icons.Default.MicOff, null, tint = contentColor)
                        TitleSmall("Bitte erlaube daldaro, das Mikrofon zu benutzen.", color = contentColor)
                    }
                    // This banner has no retry action. Its only action is onSettings, which
                    // SpeechErrorBanner wires to its onAction.
                    TextButton(onClick = onSettings) {
                        TitleSmall("Einstellungen öffnen", color = contentColor, textDecoration = TextDecoration.Underline)
                    }
                }
            }
        }

        else -> {
            // The detail text comes from e.allMessages(), and retry goes to the onRetry callback.
            ErrorBanner(
                "Daldaro Spracherkennung ist gerade nicht verfügbar",
                e.allMessages(),
                onRetry = onRetry,
            )
        }
    }
}

/**
 * The modifier applies only to the Box in the error case. For Status.Normal nothing is emitted, so
 * the modifier has no effect.
 */
@Composable
fun SpeechErrorBanner(
    status: Status,
    onError: (Throwable) -> Unit,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (status) {
        is Status.Error -> {
            Box(modifier, contentAlignment = Alignment.TopStart) {
                ErrorBannerForError(
                    status.throwable,
                    onRetry = { onError(status.throwable) },
                    onSettings = onAction,
                )
            }
        }

        is Status.Normal -> {}
    }
}
