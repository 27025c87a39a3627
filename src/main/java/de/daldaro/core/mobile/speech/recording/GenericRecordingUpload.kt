/*
 * Checks one stored raw recording, then anonymizes and uploads it, deleting the local recording
 * once it is handled. A missing WAV file, an organization that differs from the device's, or any
 * filter returning Delete stops processing early with deletion. Otherwise the WAV is read as a
 * flow with chunk size 4096 and passed to runAnonymization. Its generic and name parts are
 * uploaded separately, then the raw recording is deleted.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.mobile.util.logWarning
import de.daldaro.util.readFileAsFlow
import kotlinx.coroutines.CancellationException
import kotlin.time.DurationUnit

internal suspend fun DaldaroRecordingsManagerImpl.GenericRecordingsManager.processRecording(
    rawRecordingMetadata: RecordingMetadata,
) {
    logger.d { "Processing and uploading recording $rawRecordingMetadata" }

    val wavFile = getWavFileFromRecordingId(rawRecordingMetadata.id)
    // Without the audio there is nothing to upload, so the metadata left behind is removed.
    if (!fileSystem.exists(wavFile)) {
        logWarning("RECORDING_FILE_NOT_FOUND", "Recording ${rawRecordingMetadata.id} not found, deleting recording")
        deleteRecording(rawRecordingMetadata.id)
        return
    }

    if (rawRecordingMetadata.organization != deviceManager.getOrganization()) {
        logWarning(
            "RECORDING_WRONG_ORGANIZATION",
            "Recording ${rawRecordingMetadata.id} has wrong organization ${rawRecordingMetadata.organization}, expected ${deviceManager.getOrganization()}",
        )
        deleteRecording(rawRecordingMetadata.id)
        return
    }

    // a filter that throws counts as a request to delete the recording
    val filterResults = recordingsFilters.value.map {
        try {
            it(rawRecordingMetadata)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation is not turned into a Delete
            // result.
            throw e
        } catch (t: Throwable) {
            RecordingsFilterResult.Delete("FILTER_EXCEPTION")
        }
    }

    // One Delete outweighs all other results; analytics records only the first reason, while the
    // debug log lists every reason.
    if (filterResults.any { it is RecordingsFilterResult.Delete }) {
        analytics.log(
            "DELETE_RECORDING",
            mapOf(
                "duration" to rawRecordingMetadata.duration.toDouble(DurationUnit.SECONDS),
            ),
            mapOf(
                "reason" to filterResults.filterIsInstance<RecordingsFilterResult.Delete>().map { it.reason }
                    .first(),
            ),
        )

        logger.d {
            "Deleting recording because: ${filterResults.filterIsInstance<RecordingsFilterResult.Delete>()
                .map { it.reason }}"
        }

        deleteRecording(rawRecordingMetadata.id)
        return
    }

    val name =
        SeniorCareRecordingNameAnonymization.Recording(
            fileSystem.readFileAsFlow(wavFile, 4096),
            rawRecordingMetadata,
        )

    val anonymizationResult = runAnonymization(name)

    if (anonymizationResult.analytics.isNotEmpty()) {
        analytics.log("RECORDING_NAME_SPLITTING", anonymizationResult.analytics)
    }

    anonymizationResult.genericRecordings.forEach { (audioSamples, metadata) ->
        logger.d { "Uploading generic recording ${metadata.id}" }
        recordingsUpload.uploadGenericRecordingMultiPart(audioSamples, metadata)
    }

    anonymizationResult.nameRecordings.forEach { (audioSamples, metadata) ->
        logger.d { "Uploading name recording ${metadata.id}" }
        // Name recordings first get their own upload URL, while generic recordings go up directly
        // as multipart.
        val uploadUrl = recordingsUpload.createNameRecordingUploadUrl(
            metadata.toNameRecordingMetadata(),
        )

        recordingsUpload.uploadRecording(audioSamples, uploadUrl)
    }

    // Reached only if every upload returns without throwing; a failing upload leaves the raw
    // recording in place.
    deleteRecording(rawRecordingMetadata.id)
}
