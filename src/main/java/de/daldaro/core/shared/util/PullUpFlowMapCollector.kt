/*
 * Wraps a collector so that each emitted value is forwarded as a pair with the fixed key.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

class PullUpFlowMapCollector<K, V>(
    private val collector: FlowCollector<Pair<K, V>>,
    private val key: K,
) : FlowCollector<V> {
    override suspend fun emit(value: V) {
        collector.emit(key to value)
    }
}
