/*
 * Background job that asks the recordings manager to upload with the flag false, then reports
 * Success; an exception from the upload propagates instead.
 */
package de.daldaro.core.mobile.speech.recording.upload

import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManager
import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult

class RecordingsUploadWorker(
    private val recordingsManager: DaldaroRecordingsManager,
) : Worker {
    override suspend fun doWork(): WorkerResult {
        recordingsManager.uploadRecordings(false)
        return WorkerResult.Success
    }
}
