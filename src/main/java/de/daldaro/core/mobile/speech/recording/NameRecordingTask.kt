/*
 * Decides the fate of one name recording. Every filter in the manager's current filter list runs
 * against the metadata, and any Delete result removes the recording without uploading it.
 * Otherwise the task finds the WAV file, streams it in 4096-byte chunks to an upload URL created
 * from the metadata, and then deletes the recording. Cancellation passes through, while any other
 * filter failure counts as a reason to delete.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManagerImpl.NameRecordingsManager
import de.daldaro.core.mobile.util.logWarning
import de.daldaro.util.readFileAsFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit

/**
 * Runs the name recording filters on a recording, then either deletes it or uploads and deletes it.
 */
internal class NameRecordingTask(
    private val manager: NameRecordingsManager,
    private val metadata: NameRecordingMetadata,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val filterResults = buildList {
            manager.nameRecordingsFilters.value.forEach { filter ->
                val filterResult = runCatching { filter(metadata) }
                    .getOrElse { error ->
                        if (error is CancellationException) throw error
                        // A filter that throws (other than cancellation, which is rethrown above)
                        // counts as a deletion vote, so a failing filter stops the upload.
                        RecordingsFilterResult.Delete("FILTER_EXCEPTION")
                    }
                add(filterResult)
            }
        }

        val deleteReasons = filterResults.filterIsInstance<RecordingsFilterResult.Delete>()
            .map { deleteResult -> deleteResult.reason }

        // Only the first reason goes to analytics, while the debug log gets the full list.
        if (deleteReasons.isNotEmpty()) {
            // Log how long the recording was and why it was deleted
            manager.analytics.log(
                "DELETE_RECORDING",
                mapOf("duration" to metadata.duration.toDouble(DurationUnit.SECONDS)),
                mapOf("reason" to deleteReasons.first()),
            )
            logger.d { "Deleting name recording because: $deleteReasons" }
            manager.deleteRecording(metadata.id)
            return
        }

        val filePath = manager.getWavFileFromRecordingId(metadata.id)
        // Without the file there is nothing to upload, so the recording is deleted here too.
        if (!manager.fileSystem.exists(filePath)) {
            logWarning(
                "RECORDING_FILE_NOT_FOUND",
                "Name recording ${metadata.id} not found, deleting recording",
            )
            manager.deleteRecording(metadata.id)
            return
        }

        val bufferFlow = manager.fileSystem.readFileAsFlow(filePath, 4096)
        val uploadUrl = manager.recordingsUpload.createNameRecordingUploadUrl(metadata)
        manager.recordingsUpload.uploadRecording(bufferFlow, uploadUrl)
        // Deletion happens only after uploadRecording returns, so if the upload throws, the
        // recording is not deleted.
        manager.deleteRecording(metadata.id)
    }
}
