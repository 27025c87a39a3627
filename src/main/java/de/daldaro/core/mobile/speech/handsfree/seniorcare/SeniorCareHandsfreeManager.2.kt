package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Emits the latest value per key, but only once every key's flow has emitted at least once.
 */
private fun <K, R> Map<String, K>.mapValuesAndCombine(transform: (K) -> Flow<R>): Flow<Map<String, R>> {
    val mapped: List<Flow<Pair<String, R>>> = map { (key, value) -> transform(value).map { key to it } }

    return when {
        // Combining no flows would never emit, so emit a single empty map instead.
        isEmpty() -> flowOf(emptyMap())
        else -> combine(mapped) { it.associate { it } }
    }
}
