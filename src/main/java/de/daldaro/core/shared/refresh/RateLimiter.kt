package de.daldaro.core.shared.refresh

/**
 * Gate for operations; callers report outcomes through reportSuccess or reportError and hand
 * permits back with release.
 */
interface RateLimiter {
    /**
     * Attempts to acquire a permit.
     * Returns true if the operation is allowed, false if rate-limited.
     */
    fun tryAcquire(): Boolean

    /**
     * Reports a successful operation to the rate limiter.
     */
    fun reportSuccess()

    /**
     * Reports a failed operation to the rate limiter.
     */
    fun reportError()

    /**
     * Releases a permit.
     */
    fun release()

    /**
     * Resets the rate limiter state.
     */
    fun reset()
}
