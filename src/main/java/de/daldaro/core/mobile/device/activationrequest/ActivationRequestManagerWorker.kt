/*
 * Background worker that runs one activation request update each time it is invoked and reports
 * success; an exception thrown by update leaves doWork without a result.
 */
package de.daldaro.core.mobile.device.activationrequest

import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult

/**
 * Task name under which this worker is identified.
 */
const val activationRequestManagerTask = "de.daldaro.core.device.activationRequest"

class ActivationRequestManagerWorker(
    private val activationRequestManager: ActivationRequestManager,
) : Worker {
    override suspend fun doWork(): WorkerResult {
        activationRequestManager.update()
        return WorkerResult.Success
    }
}
