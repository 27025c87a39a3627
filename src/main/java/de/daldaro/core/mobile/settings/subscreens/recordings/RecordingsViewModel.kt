/*
 * Builds the recordings settings screen state from the recordings manager's list and count flows,
 * and passes user actions back to that manager. Each recording is mapped to display data. Generic
 * recordings get a local date, time and speaker; name recordings get none of these. Any failure
 * while mapping or upstream turns into a single Error state, and the result is shared as a
 * StateFlow that starts at Loading. Actions never change the state directly: their effects appear
 * only when the manager's flows emit again.
 */
package de.daldaro.core.mobile.settings.subscreens.recordings

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.general_error_message
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingData
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingsData
import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManager
import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManager.RecordingInfo
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.uitext.toUiTextShort
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.withContext
import de.daldaro.core.viewmodel.DaldaroViewModel
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class RecordingsViewModel(
    private val analytics: Analytics,
    private val daldaroRecordingsManager: DaldaroRecordingsManager,
    userActionContext: UserActionContext,
) : DaldaroViewModel<SettingsState<RecordingsData>, RecordingsAction>(userActionContext) {

    /**
     * Emits only after both manager flows have emitted once, then again whenever either changes,
     * rebuilding the whole list each time; upstream keeps running for five seconds after the last
     * collector leaves.
     */
    override val uiState: StateFlow<SettingsState<RecordingsData>> = combine(
        daldaroRecordingsManager.recordings,
        daldaroRecordingsManager.recordingsCount,
    ) { recordings, count ->
        val recordingsFormatted = recordings.map { recordingInfo ->
            when (recordingInfo) {
                is RecordingInfo.GenericRecording -> recordingInfo.let {
                    // Instant.parse throws on a malformed timestamp, and that exception reaches
                    // the catch below, replacing the whole list with an Error state.
                    val converted = Instant.parse(it.recordedAt).toLocalDateTime(TimeZone.currentSystemDefault())

                    RecordingData(
                        id = it.recordingId,
                        transcription = it.transcription,
                        speakerId = it.speakerId.value,
                        path = it.wavFilePath,
                        date = converted.date.toUiTextShort(),
                        time = converted.time.toUiText(),
                        duration = it.duration.toString(),
                    )
                }

                is RecordingInfo.NameRecording -> RecordingData(
                    id = recordingInfo.recordingId,
                    transcription = recordingInfo.transcription,
                    speakerId = null,
                    path = recordingInfo.wavFilePath,
                    date = null,
                    time = null,
                    duration = recordingInfo.duration.toString(),
                )
            }
        }

        // Widened to the parent type so the catch operator can emit Error and stateIn can start
        // from Loading.
        SettingsState.Content(RecordingsData(recordingsFormatted, count)) as SettingsState<RecordingsData>
    }
        .catch { error ->
            val handled = error.withContext("handle error for ui")

            // The wrapped error is reported before the screen sees it; catch only sees exceptions
            // from combine and the mapping, not from collectors downstream.
            analytics.logIfFailure(handled)

            // Falls back to the generic error text when the exception carries no message.
            emit(
                SettingsState.Error(
                    message = handled.message?.toUiText() ?: Res.string.general_error_message.toUiText()
                )
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5.seconds),
            initialValue = SettingsState.Loading,
        )

    /**
     * Runs each action as a suspending call on the manager; exceptions thrown here never reach the
     * catch on uiState.
     */
    override suspend fun handleAction(action: RecordingsAction) {
        when (action) {
            is RecordingsAction.DeleteRecording -> {
                // The view model keeps no list of its own, so a deletion reaches the screen only
                // through the manager's recordings flow.
                daldaroRecordingsManager.deleteRecording(action.id)
            }

            RecordingsAction.UploadAllRecordings -> {
                daldaroRecordingsManager.uploadRecordings(ignoreSuppression = true)
            }
        }
    }
}
