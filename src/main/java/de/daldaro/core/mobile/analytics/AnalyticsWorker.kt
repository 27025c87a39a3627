/*
 * Background job that runs one analytics upload and reports success once that call returns; an
 * exception from it propagates instead.
 */
package de.daldaro.core.mobile.analytics

import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult

public class AnalyticsWorker internal constructor(private val analytics: AnalyticsImpl) : Worker {
    override suspend fun doWork(): WorkerResult {
        analytics.sendAnalytics()
        return WorkerResult.Success
    }
}
