/*
 * On each reconcile, reads one stats snapshot from a SemaphoreRateLimiter and logs it as a
 * SEMAPHORE_RATE_LIMITER_STATS event, with the limiter's name passed in a second map.
 */
package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.reconciler.Reconciler

class SemaphoreRateLimiterAnalytics(
    private val rateLimiter: SemaphoreRateLimiter,
    private val analytics: Analytics,
    private val name: String,
) : Reconciler {
    override suspend fun reconcile() {
        val stats = rateLimiter.getStats()
        analytics.log(
            "SEMAPHORE_RATE_LIMITER_STATS",
            mapOf(
                "availablePermits" to stats.availablePermits,
                "totalPermits" to stats.totalPermits,
                "acquiredPermitsCounter" to stats.acquiredPermitsCounter,
                "requestedPermitsCounter" to stats.requestedPermitsCounter,
            ),
            mapOf("rateLimiterName" to name),
        )
    }
}
