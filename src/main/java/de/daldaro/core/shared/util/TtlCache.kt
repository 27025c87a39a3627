package de.daldaro.core.shared.util

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A TTL cache.
 */
public class TtlCache<T>(
    private val ttl: Duration,
    private val clock: Clock,
) {
    data class CachedValue<T>(val value: T, val expiresAt: Instant)

    private val mutex = Mutex()
    /**
     * get() reads this without the lock; only the compute-and-store path holds the mutex.
     */
    private val cached = MutableStateFlow<CachedValue<T>?>(null)

    /**
     * Gets the value from cache if the cached value is still valid.
     */
    public fun get(): T? =
        cached.value?.let {
            /**
             * A value whose expiry equals the current instant counts as expired.
             */
            if (it.expiresAt > clock.now()) {
                it.value
            } else {
                null
            }
        }

    /**
     * Get the cached value or compute it if it's not present or expired.
     */
    public suspend fun getOrCompute(compute: suspend () -> T): T =
        get() ?: mutex.withLock {
            // Check cache again after receiving the lock (someone else could have set the value).
            get() ?: run {
                // Expiry is counted from when compute finishes. If compute throws, nothing is
                // cached.
                compute()
                    .also { cached.value = CachedValue(it, clock.now() + ttl) }
            }
        }
}
