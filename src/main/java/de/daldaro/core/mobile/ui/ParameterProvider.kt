/*
 * Supplies three error statuses for previews: a generic runtime error with a German message, a
 * silenced-audio error and a missing recording-permission error, so each is rendered once.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.mobile.recording.AudioSilencedException
import de.daldaro.core.mobile.recording.RecordingPermissionNotGrantedException
import de.daldaro.core.shared.speech.Status

internal class ParameterProvider : PreviewParameterProvider<Status> {
    override val values =
        sequenceOf(
            Status.Error(RuntimeException("Ein Fehler ist aufgetreten. Bitte versuchen Sie es später erneut.")),
            Status.Error(AudioSilencedException()),
            Status.Error(RecordingPermissionNotGrantedException()),
        )
}
