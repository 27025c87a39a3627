/*
 * Background worker that runs the text-edit upload; it returns success only when the upload
 * finishes, and any exception propagates.
 */
package de.daldaro.core.mobile.data.textedits

import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult

class TextEditsWorker(
    private val textEditsManager: TextEditsManager,
) : Worker {
    override suspend fun doWork(): WorkerResult {
        textEditsManager.upload()
        return WorkerResult.Success
    }
}
