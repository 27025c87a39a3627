/*
 * Wraps the view model as a plain action callback, so every action given to it goes to dispatch.
 */
package de.daldaro.core.mobile.ui.recordingscollection

private class NameRecordingActionDispatcher(
    private val viewModel: NameRecordingsCollectionViewModel,
) : (NameRecordingAction) -> Unit {
    override fun invoke(action: NameRecordingAction) {
        viewModel.dispatch(action)
    }
}
