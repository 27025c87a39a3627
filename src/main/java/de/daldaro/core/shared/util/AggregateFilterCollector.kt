/*
 * Passes lists on to the wrapped collector, silently dropping small ones.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

class AggregateFilterCollector(
    private val collector: FlowCollector<List<*>>,
    private val minSize: Int,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // Strictly greater: with minSize 2, a two-element list is dropped.
        if (value.size > minSize) {
            collector.emit(value)
        }
    }
}
