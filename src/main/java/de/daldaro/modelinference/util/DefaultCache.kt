/*
 * Looks up a batch of items by a derived key and runs the supplied compute function only for keys
 * absent from a shared map. Each call reads one snapshot, logs hit and miss counts to analytics
 * and the span, computes once per distinct missing key, merges the results into the map and
 * returns values in input order.
 */
package de.daldaro.modelinference.util

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Cache for values that are expensive to compute.
 */
@Suppress("LoggingSimilarMessage")
class DefaultCache<T, R, C, K>(
    private val getCacheKey: (T) -> K,
    private val compute: suspend (List<T>, C) -> List<R>,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val analyticsCacheName: String,
    initialCache: Map<K, R> = emptyMap(),
) {
    /**
     * Held in a MutableStateFlow so that merges from different calls go through its atomic update.
     */
    private val cache = MutableStateFlow(initialCache)

    suspend fun getOrCompute(
        context: C,
        items: List<T>,
    ): List<R> =
        tracer.withSpan(
            "DefaultCache.getOrCompute",
            {
                setAttribute("cache.name", analyticsCacheName)
                setAttribute("items.size", items.size)
                setAttribute("cache.size", cache.value.size)
            },
        ) { span ->
            val itemsByIndex = items.mapIndexed { index, item -> index to item }.toMap()
            val indexToKey = itemsByIndex.mapValues { (_, value) -> getCacheKey(value) }
            // Every lookup uses this one snapshot, so overlapping calls can both miss and compute
            // the same key.
            val cacheAtStart = cache.value
            val indexToCached = indexToKey.mapValues { (_, key) -> cacheAtStart[key] }
            val missingIndices = indexToCached.filterValues { it == null }.keys.toList()
            mapOf(
                "hits" to items.size - missingIndices.size,
                "misses" to missingIndices.size,
                "total" to items.size,
                "cacheSize" to cacheAtStart.size,
            ).also {
                analytics.log("${analyticsCacheName}_CACHE_HIT_RATE", it)
                span.addEvent("hitsAndMisses", it)
            }

            val missingKeyToComputed: Map<K, R> =
                if (missingIndices.isEmpty()) {
                    emptyMap()
                } else {
                    // Deduplicates misses by key, and the last index wins: keys [k1, k2, k1] with
                    // only k2 cached give {k1: 2}, so compute receives one item for k1.
                    val missingKeyToIndex =
                        indexToKey.entries
                            .associate { (i, key) ->
                                key to i
                            }.filterValues { missingIndices.contains(it) }

                    val remainingItems =
                        tracer.withSpan(
                            "DefaultCache.computeMissingItems",
                            {
                                setAttribute("cache.name", analyticsCacheName)
                                setAttribute("missing.size", missingKeyToIndex.size)
                                setAttribute("cache.size", cacheAtStart.size)
                            },
                        ) {
                            compute(missingKeyToIndex.values.map { itemsByIndex[it]!! }, context)
                        }

                    // Pairs keys with results by position, so compute must return one value per
                    // item, in the order given.
                    val missingKeyToComputed =
                        missingKeyToIndex.keys
                            .zip(remainingItems)
                            .toMap()

                    // Merging into the current value rather than the snapshot keeps entries that
                    // other calls added in the meantime.
                    cache.update { it + missingKeyToComputed }

                    missingKeyToComputed
                }

            // Each index is either a snapshot hit or has its key among the computed entries, which
            // also covers duplicates that were never sent to compute.
            items.indices.map { index -> indexToCached[index] ?: missingKeyToComputed[indexToKey[index]]!! }
        }
}
