/*
 * Runs a named background job under WorkManager: the name is read from input data, its registered
 * worker is fetched from the core instance, device preconditions are checked, and the shared
 * result is mapped onto a WorkManager Result.
 */
package de.daldaro.core.mobile.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.background.checkPreconditions
import de.daldaro.core.shared.background.executeWork
import de.daldaro.core.shared.background.models.WorkerResult

// We put the name of the worker in the input data
const val INPUT_DATA_WORKER_NAME = "de.daldaro.core.worker.name"

class WorkerWrapper(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val dependencies = DaldaroCore.instance
        // Without a name no worker can be looked up, so the job fails without retrying.
        val workerName = inputData.getString(INPUT_DATA_WORKER_NAME) ?: return Result.failure()
        
        val workerInfo = dependencies.workManager
            .getWorker(workerName)
        val deviceManager = dependencies.deviceManager
        val analytics = dependencies.analytics
        val tracer = dependencies.tracer

        // A non-null precondition result is returned as is, and executeWork never runs.
        val result =
            checkPreconditions(deviceManager, workerInfo.requireDeviceRegistration)
                ?: executeWork(workerInfo.worker, workerName, analytics, tracer)

        return when (result) {
            is WorkerResult.Failure -> Result.failure()
            is WorkerResult.Expired -> Result.retry()
            WorkerResult.Retry -> Result.retry()
            WorkerResult.Success -> Result.success()
        }
    }
    
}
