package de.daldaro.modelinference.util

/**
 * A cache wrapper which casts a cache with `Unit` as context to [Cache].
 */
public class SimpleCacheWrapper<T, R, K>(private val cache: DefaultCache<T, R, Unit, K>) : Cache<T, R> {
    /**
     * Every call shares the single Unit context.
     */
    override suspend fun getOrCompute(items: List<T>): List<R> = cache.getOrCompute(Unit, items)
}
