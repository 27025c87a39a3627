/*
 * Defines the recordings screen's actions: upload all recordings, or delete one recording by id.
 */
package de.daldaro.core.mobile.settings.subscreens.recordings

import de.daldaro.core.viewmodel.ViewAction

sealed interface RecordingsAction : ViewAction {
    data object UploadAllRecordings : RecordingsAction

    data class DeleteRecording(val id: String) : RecordingsAction
}
