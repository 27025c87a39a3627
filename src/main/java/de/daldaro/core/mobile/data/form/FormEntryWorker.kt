/*
 * Runs one upload pass per invocation, and returns success only if `upload` does not throw.
 */
package de.daldaro.core.mobile.data.form

import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult

class FormEntryWorker(private val formEntryManager: FormEntryManager) : Worker {

    override suspend fun doWork(): WorkerResult {
        formEntryManager.upload()
        return WorkerResult.Success
    }
}
