/*
 * Caps how many permits are held at once: tryAcquire takes one if fewer than the current maximum
 * are held, and release returns one. The held count is a MutableStateFlow changed through update,
 * so concurrent callers retry rather than lose increments. Each successful tryAcquire needs
 * exactly one release.
 */
package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.analytics.Counter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SemaphoreRateLimiter(
    private val getMaxPermits: () -> Int,
) : RateLimiter {
    
    private val acquiredCount = MutableStateFlow(0)
    private val acquiredPermitsCounter = Counter()
    private val requestedPermitsCounter = Counter()

    override fun tryAcquire(): Boolean {
        requestedPermitsCounter.increment()
        // Atomic acquire
        var isAcquired = false
        // getMaxPermits is read on every attempt, so lowering it blocks new acquires while
        // existing holders keep theirs. isAcquired is set in both branches because update may
        // rerun the lambda.
        acquiredCount.update { current ->
            if (current < getMaxPermits()) {
                isAcquired = true
                current + 1
            } else {
                isAcquired = false
                current
            }
        }
        if (isAcquired) {
            acquiredPermitsCounter.increment()
        }
        return isAcquired
    }

    /**
     * Non-suspending release: Decrements permit count synchronously.
     */
    override fun release() {
        acquiredCount.update { current ->
            if (current > 0) {
                current - 1
            } else {
                // A release at zero throws IllegalStateException instead of driving the count
                // negative.
                error("SemaphoreRateLimiter.release() called without a matching acquire (count=$current)")
            }
        }
    }

    // These are no-ops for this simple implementation
    override fun reportSuccess() {}
    override fun reportError() {}
    override fun reset() {}

    data class Stats(
        val totalPermits: Int,
        val availablePermits: Int,

        val acquiredPermitsCounter: Long,
        val requestedPermitsCounter: Long,
    )

    internal fun getStats(): Stats {
        val totalPermits = getMaxPermits()
        val availablePermits = acquiredCount.value
        /**
         * The value read above is the held count. With max 5 and 2 held, this gives 3. If the max
         * drops to 1 while 2 are held, it clamps to 0.
         */
        val availablePermitsValue = (totalPermits - availablePermits).coerceAtLeast(0)
        
        return Stats(
            totalPermits = totalPermits,
            availablePermits = availablePermitsValue,
            acquiredPermitsCounter = acquiredPermitsCounter.count,
            requestedPermitsCounter = requestedPermitsCounter.count,
        )
    }

}
