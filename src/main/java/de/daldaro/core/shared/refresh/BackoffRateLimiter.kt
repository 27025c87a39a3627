/*
 * Wraps another RateLimiter and adds a wait between acquisitions that grows with the recent error
 * rate. reportSuccess and reportError count outcomes per epoch second in windowState, drop seconds
 * older than windowSize, and pass each report on to the delegate. errorRate reads that pruned
 * window, and computeBackoff turns the rate into a delay. tryAcquire refuses when less than that
 * delay has passed since the last granted acquire; otherwise it asks the delegate. All tuning
 * values are read from device properties on each access, so changed properties apply without
 * rebuilding the limiter.
 */
package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.analytics.Counter
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getDoubleDeviceProperty
import de.daldaro.core.shared.deviceproperties.getDurationDeviceProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

class BackoffRateLimiter(
    private val delegate: RateLimiter,
    internal val clock: Clock,
    private val devicePropertiesManager: DevicePropertiesManager
) : RateLimiter {

    private val windowState = MutableStateFlow(WindowState())
    private val lastAcquireTime = MutableStateFlow(Instant.DISTANT_PAST)
    private val successCounter = Counter()
    private val errorCounter = Counter()
    private val throttledCounter = Counter()

    private val windowSize: Duration get() = devicePropertiesManager
        .getDurationDeviceProperty("BACKOFF_RATE_LIMITER_WINDOW_SIZE", 60.seconds)

    /**
     * The upper bound of 0.99 keeps the divisor 1.0 - threshold in computeBackoff above zero.
     */
    private val errorRateThreshold: Double get() = devicePropertiesManager
        .getDoubleDeviceProperty("BACKOFF_RATE_LIMITER_ERROR_RATE_THRESHOLD", 0.5)
        .coerceIn(0.0, 0.99)

    private val baseBackoff: Duration get() = devicePropertiesManager
        .getDurationDeviceProperty("BACKOFF_RATE_LIMITER_BASE_BACKOFF", 1.seconds)

    private val maxBackoff: Duration get() = devicePropertiesManager
        .getDurationDeviceProperty("BACKOFF_RATE_LIMITER_MAX_BACKOFF", 30.seconds)

    /**
     * With the defaults, a threshold of 0.5 and an error rate of 0.75 give a scale of 0.5. The cap
     * of 30s is held to at most the 60s window and at least the 1s base, so the backoff is 1s +
     * 29s * 0.5 = 15.5s. Below the threshold the backoff is zero.
     */
    internal fun computeBackoff(): Duration {
        val errorRate = errorRate
        val errorRateThreshold = errorRateThreshold
        if (errorRate < errorRateThreshold) return ZERO
        // Scale factor 0.0 (at threshold) to 1.0 (at 100% error rate)
        val scale = ((errorRate - errorRateThreshold) / (1.0 - errorRateThreshold))
            .coerceIn(0.0, 1.0)
        val baseBackoff = baseBackoff
        return baseBackoff + (maxBackoff.coerceAtMost(windowSize).coerceAtLeast(baseBackoff) - baseBackoff) * scale
    }

    internal val errorRate: Double
        get() {
            // The second equal to windowStart still counts, since pruning keeps keys >=
            // windowStart.
            val windowStart = clock.now().epochSeconds - windowSize.inWholeSeconds
            with(windowState.value.pruned(windowStart)) {
                val errors = errorCounts.values.sum()
                val total = errors + successCounts.values.sum()
                // With no reports in the window the rate is 0.0, so no backoff applies.
                return if (total == 0) 0.0 else errors.toDouble() / total
            }
        }

    internal val stats: Stats
        get() = Stats(
            currentErrorRate = errorRate,
            currentBackoffInterval = computeBackoff(),
            successCount = successCounter.count.toLong(),
            errorCount = errorCounter.count.toLong(),
            throttledCount = throttledCounter.count.toLong(),
            windowSize = windowSize,
            errorRateThreshold = errorRateThreshold,
            baseBackoff = baseBackoff,
            maxBackoff = maxBackoff,
        )

    override fun reportSuccess() {
        successCounter.increment()
        val nowSeconds = clock.now().epochSeconds
        val windowStart = nowSeconds - windowSize.inWholeSeconds
        // update may run the lambda more than once under contention, and pruning inside it keeps
        // the map no larger than the window.
        windowState.update { current ->
            with(current.pruned(windowStart)) {
                copy(successCounts = successCounts + (nowSeconds to (successCounts[nowSeconds] ?: 0) + 1))
            }
        }
        delegate.reportSuccess()
    }

    override fun reportError() {
        errorCounter.increment()
        val nowSeconds = clock.now().epochSeconds
        val windowStart = nowSeconds - windowSize.inWholeSeconds
        windowState.update { current ->
            with(current.pruned(windowStart)) {
                copy(errorCounts = errorCounts + (nowSeconds to (errorCounts[nowSeconds] ?: 0) + 1))
            }
        }
        delegate.reportError()
    }

    override fun tryAcquire(): Boolean {
        val backoff = computeBackoff()
        if (backoff > ZERO) {
            // lastAcquireTime starts at DISTANT_PAST, so the first call after creation or reset is
            // never throttled.
            if (clock.now() - lastAcquireTime.value < backoff) {
                throttledCounter.increment()
                return false
            }
        }
        if (delegate.tryAcquire()) {
            // Only granted acquires restart the backoff timer; refused calls leave it unchanged.
            lastAcquireTime.value = clock.now()
            return true
        } else {
            return false
        }
    }

    override fun release() = delegate.release()

    /**
     * The lifetime counters shown in stats are not cleared here.
     */
    override fun reset() {
        windowState.value = WindowState()
        lastAcquireTime.value = Instant.DISTANT_PAST
        delegate.reset()
    }

    internal data class Stats(
        val currentErrorRate: Double,
        val currentBackoffInterval: Duration,
        val successCount: Long,
        val errorCount: Long,
        val throttledCount: Long,
        val windowSize: Duration,
        val errorRateThreshold: Double,
        val baseBackoff: Duration,
        val maxBackoff: Duration,
    )

    /**
     * Both maps are keyed by epoch second and hold the number of reports in that second; updates
     * build new copies instead of changing them.
     */
    internal data class WindowState(
        val successCounts: Map<Long, Int> = emptyMap(),
        val errorCounts: Map<Long, Int> = emptyMap(),
    ) {
        fun pruned(windowStart: Long) = WindowState(
            successCounts = successCounts.filterKeys { it >= windowStart },
            errorCounts = errorCounts.filterKeys { it >= windowStart },
        )
    }
}
