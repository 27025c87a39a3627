/*
 * Background worker that sends one analytics heartbeat per run; it reports success whenever
 * heartbeat returns, and heartbeat's exceptions propagate.
 */
package de.daldaro.core.shared.analytics

import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult

class AnalyticsDeviceHeartbeatWorker(
    private val analyticsDeviceHeartbeat: AnalyticsHeartbeat
) : Worker {

    override suspend fun doWork(): WorkerResult {
        analyticsDeviceHeartbeat.heartbeat()

        return WorkerResult.Success
    }
}
