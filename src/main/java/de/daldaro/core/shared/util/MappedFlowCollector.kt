/*
 * Applies transform to each incoming value and emits the result downstream, in order, one result
 * per value.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector<T, R>(
    private val downstream: FlowCollector<R>,
    private val transform: (value: T) -> R,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result: R = transform(value)
        downstream.emit(result)
    }
}
