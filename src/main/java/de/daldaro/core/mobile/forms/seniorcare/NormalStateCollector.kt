/*
 * Wraps each value in FlowState.Normal before passing it on to the downstream collector.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

internal class NormalStateCollector<T>(private val collector: FlowCollector<FlowState.Normal<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(FlowState.Normal(value))
}
