/*
 * A background job that updates model files through the manager and then reports success.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult

class ModelDownloadWorker(private val modelManager: DaldaroModelManager) : Worker {
    override suspend fun doWork(): WorkerResult {
        // Exceptions from the update propagate rather than producing a result.
        modelManager.updateModelFiles()
        return WorkerResult.Success
    }
}
