/*
 * Wraps each emitted value in Result.success and forwards it to the wrapped collector.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

class StateInErrorPropagationMapCollector<T>(private val collector: FlowCollector<Result<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(Result.success(value))
    }
}
