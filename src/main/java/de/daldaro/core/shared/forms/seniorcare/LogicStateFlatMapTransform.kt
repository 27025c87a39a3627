package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.tracing.runWithSpanProduceFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LogicStateFlatMapTransform(private val formAi: SeniorCareFormAI) {
    // Produces the logic flow within the state's span and forwards all of its values.
    suspend fun transform(
        collector: FlowCollector<SeniorCareFormAI.ConsistentState>,
        state: SeniorCareFormAI.ConsistentState,
    ) {
        // emitAll suspends until the produced flow completes, forwarding every value it yields to
        // the collector in order.
        collector.emitAll(
            state.span.runWithSpanProduceFlow(
                LogicStateSpanBlock(formAi, state),
            ),
        )
    }
}
