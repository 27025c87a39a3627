/*
 * Declares the closed set of ViewAction events for name recording; being sealed, a when over them
 * can be exhaustive without an else branch.
 */
package de.daldaro.core.mobile.ui.recordingscollection

import de.daldaro.core.viewmodel.ViewAction

sealed interface NameRecordingAction : ViewAction {

    data class PersonSelected(val id: NameRecordingState.Main.Id) : NameRecordingAction
    data object SelectionCleared : NameRecordingAction
    data class SearchChanged(val newQuery: String) : NameRecordingAction
    data object SearchOpened : NameRecordingAction
    data object SkipPhrase : NameRecordingAction
    data object RecordingStarted : NameRecordingAction
    data object RecordingStopped : NameRecordingAction
}
