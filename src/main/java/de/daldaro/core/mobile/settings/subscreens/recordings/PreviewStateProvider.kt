/*
 * Feeds parameterized previews with four SettingsState<RecordingsData> values: loading, content
 * with no recordings, content with two sample recordings, and an error with a message. Preview
 * tooling renders one preview for each element of values, in sequence order, so a single preview
 * function covers every state the screen can show.
 */
package de.daldaro.core.mobile.settings.subscreens.recordings

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingData
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingsData
import de.daldaro.core.mobile.ui.uitext.toUiText

class PreviewStateProvider : PreviewParameterProvider<SettingsState<RecordingsData>> {

    /**
     * In both Content states, count equals the list size (0 and 2). The second recording leaves
     * date, time and speakerId null, which exercises the missing-metadata layout. The error text
     * is wrapped with toUiText so that it matches the type that Error expects.
     */
    override val values: Sequence<SettingsState<RecordingsData>> =
        sequenceOf(
            SettingsState.Loading,
            SettingsState.Content(
                data =
                    RecordingsData(
                        count = 0L,
                        recordings = listOf(),
                    )
            ),
            SettingsState.Content(
                data =
                    RecordingsData(
                        count = 2,
                        recordings =
                            listOf(
                                RecordingData(
                                    id = "1",
                                    transcription = "Transcript",
                                    date = "12.09.2025".toUiText(),
                                    time = "12:00".toUiText(),
                                    path = "path",
                                    duration = "12s",
                                    speakerId = "123",
                                ),
                                RecordingData(
                                    id = "2",
                                    transcription = "Transcript",
                                    date = null,
                                    time = null,
                                    path = "path",
                                    duration = "2s",
                                    speakerId = null,
                                ),
                            ),
                    )
            ),
            SettingsState.Error("An error occurred.".toUiText()),
        )
}
