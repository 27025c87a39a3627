/*
 * Collector that keeps a cached value across emissions. For each upstream value, updateCache
 * chooses to set, keep or clear the cache. Then transform combines the cache with that value, and
 * the result goes downstream. The cache sits in a Ref so that it lasts between emit calls.
 */
package de.daldaro.core.shared.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class StateCacheTransformCollector<T>(
    private val updateCache: (T) -> UpdateCache<T>,
    private val cache: Ref.ObjectRef<T?>,
    private val collector: FlowCollector<T>,
    private val transform: (cache: T, input: T) -> T,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val update = updateCache(value)) {
            is UpdateCache.Set -> cache.element = update.value
            is UpdateCache.Keep -> Unit
            is UpdateCache.Clear -> cache.element = null
        }
        // This runs after the update, so transform sees the cache as already changed by this
        // value.
        collector.emit(transform(cache.element as T, value))
    }
}
