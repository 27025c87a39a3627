/*
 * Allows at most a configured number of grants within a trailing time window, reading both limit
 * and window from device properties on every call. Grants are stored as counts per epoch second in
 * a MutableStateFlow map. Each attempt drops buckets older than the window, sums the rest and, if
 * under the limit, adds one to the current second. release does nothing, so grants expire only
 * with time, and reset clears all buckets.
 */
package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.analytics.Counter
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getDurationDeviceProperty
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

class SlidingWindowRateLimiter(
    private val devicePropertiesManager: DevicePropertiesManager,
    internal val clock: Clock,
) : RateLimiter {
    
    private val requestCounts = MutableStateFlow<Map<Long, Int>>(emptyMap()) // Timestamp -> count
    private val acquiredPermitsCounter = Counter()
    private val requestedPermitsCounter = Counter()

    private val maxRequests: Int?
        get() = devicePropertiesManager.getStringDevicePropertyOrNull(
            "REFRESH_RATE_LIMITER_MAX_REQUESTS"
        )?.toIntOrNull()

    private val timeWindow: Duration
        get() = devicePropertiesManager.getDurationDeviceProperty(
            "REFRESH_RATE_LIMITER_TIME_WINDOW",
            1.minutes
        )

    private fun tryAcquireInternal(): Boolean {
        // No limit set, allow all
        val maxRequestsValue = maxRequests ?: return true
        val timeWindowValue = timeWindow

        var acquired = false
        requestCounts.update { current ->
            val now = clock.now().epochSeconds
            // With a 60-second window at now=1000, windowStart is 940 and buckets 940 through 1000
            // count, so 61 whole seconds are included. A sub-second window truncates to 0 and
            // keeps only the current second.
            val windowStart = now - timeWindowValue.inWholeSeconds
            
            // Filter out old entries
            val filteredCounts = current.filterKeys { it >= windowStart }
            
            // Count total requests in window
            val totalCount = filteredCounts.values.sum()
            
            if (totalCount < maxRequestsValue) {
                // Add new request to current time bucket
                val currentCount = filteredCounts[now] ?: 0
                acquired = true
                filteredCounts + (now to (currentCount + 1))
            } else {
                // Rate limit exceeded, return filtered state
                acquired = false
                // A denied attempt still writes back the pruned map, so stale buckets are dropped
                // here too.
                filteredCounts
            }
        }

        return acquired
    }

    override fun tryAcquire(): Boolean {
        requestedPermitsCounter.increment()
        val acquired = tryAcquireInternal()
        if (acquired) {
            acquiredPermitsCounter.increment()
        }
        return acquired
    }

    override fun release() {
        // Sliding window doesn't hold state per acquire, so nothing to release
    }

    // These are no-ops for this simple implementation
    override fun reportSuccess() {}
    override fun reportError() {}
    override fun reset() {
        requestCounts.update { emptyMap() }
    }

    data class Stats(
        val acquiredPermitsCounter: Long,
        val requestedPermitsCounter: Long,
        val maxRequestsPerTimeWindow: Int?,
        val timeWindow: Duration,
    )

    internal fun getStats(): Stats {
        return Stats(
            acquiredPermitsCounter = acquiredPermitsCounter.count,
            requestedPermitsCounter = requestedPermitsCounter.count,
            maxRequestsPerTimeWindow = maxRequests,
            timeWindow = timeWindow,
        )
    }
}
