/*
 * Logs one analytics event with a backoff rate limiter's current statistics each time reconcile
 * runs. Durations are converted to seconds, and the limiter's name goes in the second map.
 */
package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.reconciler.Reconciler
import kotlin.time.DurationUnit

class BackoffRateLimiterAnalytics(
    private val rateLimiter: BackoffRateLimiter,
    private val analytics: Analytics,
    private val name: String
) : Reconciler {
    override suspend fun reconcile() {
        // Reading stats once means every logged field comes from the same object rather than
        // separate reads.
        val stats = rateLimiter.stats
        // Each Duration becomes fractional seconds, so a 1500 ms backoff logs as 1.5.
        analytics.log(
            "BACKOFF_RATE_LIMITER_STATS",
            mapOf(
                "currentErrorRate" to stats.currentErrorRate,
                "currentBackoffIntervalSeconds" to stats.currentBackoffInterval.toDouble(DurationUnit.SECONDS),
                "successCount" to stats.successCount,
                "errorCount" to stats.errorCount,
                "throttledCount" to stats.throttledCount,
                "windowSizeSeconds" to stats.windowSize.toDouble(DurationUnit.SECONDS),
                "errorRateThreshold" to stats.errorRateThreshold,
                "baseBackoffSeconds" to stats.baseBackoff.toDouble(DurationUnit.SECONDS),
                "maxBackoffSeconds" to stats.maxBackoff.toDouble(DurationUnit.SECONDS)
            ),
            mapOf(
                "rateLimiterName" to name
            )
        )
    }
}
