package de.daldaro.core.mobile.settings.subscreens.recordings

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingData
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingsData
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * Previews render once per value, in order: loading, empty content, content with two recordings,
 * then error.
 */
class PreviewStateProvider : PreviewParameterProvider<SettingsState<RecordingsData>> {

    override val values: Sequence<SettingsState<RecordingsData>> =
        sequenceOf(
            SettingsState.Loading,
            SettingsState.Content(
                data =
                    RecordingsData(
                        timeUsage = 0L,
                        recordings = listOf(),
                    )
            ),
            SettingsState.Content(
                data =
                    RecordingsData(
                        timeUsage = 2,
                        recordings =
                            listOf(
                                RecordingData(
                                    id = "1",
                                    text = "Transcript",
                                    date = "12.09.2025".toUiText(),
                                    time = "12:00".toUiText(),
                                    path = "path",
                                    duration = "12s",
                                    transcriptId = "123",
                                ),
                                RecordingData(
                                    id = "2",
                                    text = "Transcript",
                                    date = null,
                                    time = null,
                                    path = "path",
                                    duration = "2s",
                                    transcriptId = null,
                                ),
                            ),
                    )
            ),
            SettingsState.Error("An error occurred.".toUiText()),
        )
}
