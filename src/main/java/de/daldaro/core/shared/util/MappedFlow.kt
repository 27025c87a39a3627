/*
 * A flow that passes each source value through transform, using MappedFlowCollector; nothing runs
 * until collect is called.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T, R>(
    private val source: Flow<T>,
    private val transform: (value: T) -> R,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        source.collect(MappedFlowCollector(collector, transform)
        )
    }
}
