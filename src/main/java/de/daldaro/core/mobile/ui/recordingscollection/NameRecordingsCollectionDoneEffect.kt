/*
 * Calls the wrapped done callback only if the state's current value is Done; any other state does
 * nothing.
 */
package de.daldaro.core.mobile.ui.recordingscollection

import androidx.compose.runtime.State

internal suspend fun recordingsDoneEffect(
    stateDelegate: State<NameRecordingState>,
    wrappedOnDoneDelegate: State<() -> Unit>,
) {
    if (stateDelegate.value == NameRecordingState.Done) {
        wrappedOnDoneDelegate.value()
    }
}
