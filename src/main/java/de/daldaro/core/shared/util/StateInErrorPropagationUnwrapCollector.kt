/*
 * Unwraps each Result before forwarding it: success values pass on, and a failure rethrows its
 * exception from emit.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

class StateInErrorPropagationUnwrapCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        collector.emit(value.getOrThrow())
    }
}
