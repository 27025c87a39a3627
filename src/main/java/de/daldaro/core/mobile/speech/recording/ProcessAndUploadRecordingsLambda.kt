/*
 * Wraps a batch of serialized name recordings and a manager in a suspend lambda. Invoking it
 * passes the list to processRecordings, called in the NameRecordingsManager companion's scope.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManagerImpl.NameRecordingsManager
import de.daldaro.core.speech.recording.SerializedNameRecordingMetadata

/**
 * Processes the given serialized name recordings with [manager].
 */
private class ProcessAndUploadRecordingsLambda(
    private val recordings: List<SerializedNameRecordingMetadata>,
    private val manager: NameRecordingsManager,
) : suspend () -> Unit {
    override suspend fun invoke() {
        with(NameRecordingsManager) { recordings.processRecordings(manager) }
    }
}
