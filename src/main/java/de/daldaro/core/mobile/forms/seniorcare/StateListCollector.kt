package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Values must be FlowState instances despite the generic T; any other type throws
 * ClassCastException on emit.
 */
internal class StateListCollector<T>(private val collector: FlowCollector<List<String>>) : FlowCollector<T> {
    // An error state is passed on as an empty list.
    override suspend fun emit(value: T) = when (val v = (value as FlowState<List<String>>)) {
        is FlowState.Normal -> collector.emit(v.state)
        is FlowState.Error -> collector.emit(emptyList())
    }
}
