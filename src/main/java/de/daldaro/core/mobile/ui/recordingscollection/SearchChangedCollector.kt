/*
 * Collects search text from a flow and sends each string to the event sink wrapped in
 * SearchChanged, including repeated or empty values.
 */
package de.daldaro.core.mobile.ui.recordingscollection

import kotlinx.coroutines.flow.FlowCollector

private class SearchChangedCollector(
    private val eventSink: (NameRecordingAction) -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        eventSink(NameRecordingAction.SearchChanged(value))
    }
}
