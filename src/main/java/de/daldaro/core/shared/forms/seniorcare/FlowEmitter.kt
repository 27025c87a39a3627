/*
 * Flattens one level of nested flows: used as a transformLatest block, it re-emits each value of
 * the given inner flow.
 */
package de.daldaro.core.shared.forms.seniorcare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FlowEmitter : suspend FlowCollector<Any?>.(Flow<Any?>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        input: Flow<Any?>
    ) {
        collector.emitAll(input)
    }
}
