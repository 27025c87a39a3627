/*
 * Each reconcile pass reads the rate limiter's current stats and logs them as one analytics event,
 * tagged with the name given at construction.
 */
package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.reconciler.Reconciler
import kotlin.time.DurationUnit

class SlidingWindowRateLimiterAnalytics(private val rateLimiter: SlidingWindowRateLimiter, private val analytics: Analytics, private val name: String) : Reconciler {
    override suspend fun reconcile() {
        val stats = rateLimiter.getStats()
        // A null max-requests value is logged as -1, and the time window is logged as fractional
        // seconds, so 1500 ms becomes 1.5.
        analytics.log("SLIDING_WINDOW_RATE_LIMITER_STATS", mapOf(
            "maxRequestsPerTimeWindow" to (stats.maxRequestsPerTimeWindow ?: -1),
            "timeWindowSeconds" to stats.timeWindow.toDouble(DurationUnit.SECONDS),
            "acquiredPermitsCounter" to stats.acquiredPermitsCounter,
            "requestedPermitsCounter" to stats.requestedPermitsCounter,
        ), mapOf("rateLimiterName" to name))
    }
}
