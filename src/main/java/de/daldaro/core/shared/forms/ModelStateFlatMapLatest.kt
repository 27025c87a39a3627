package de.daldaro.core.shared.forms

import de.daldaro.core.shared.tracing.runWithSpanProduceFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Produces the model state flow for [state] within the state's span and emits all of its values.
 */
internal suspend fun modelStateFlatMapLatest(
    collector: FlowCollector<FormAIImpl.ConsistentState>,
    state: FormAIImpl.ConsistentState,
    impl: FormAIImpl,
) {
    val flow = state.span.runWithSpanProduceFlow() { produceModelState(state, impl) }
    // emitAll suspends until the produced flow completes, so this returns only after every model
    // state is emitted.
    collector.emitAll(flow)
}
