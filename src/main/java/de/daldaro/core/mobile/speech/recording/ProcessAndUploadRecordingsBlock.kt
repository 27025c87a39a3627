/*
 * Passes the serialized recordings and manager straight to processRecordings, adding no logic of
 * its own.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.speech.recording.SerializedRecordingMetadata

internal suspend fun processAndUploadRecordingsBlock(
    recordings: List<SerializedRecordingMetadata>,
    manager: DaldaroRecordingsManagerImpl.GenericRecordingsManager,
) {
    processRecordings(recordings, manager)
}
