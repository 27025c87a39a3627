/*
 * Wraps the logic-state flow in a tracing span named buildLogicState and hands the span it
 * receives to LogicStateFlowBlock.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.ConsistentState
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.flowWithSpan
import kotlinx.coroutines.flow.Flow

internal class LogicStateSpanBlock(
    private val ai: SeniorCareFormAI,
    private val state: ConsistentState,
) : suspend (Span?) -> Flow<ConsistentState> {
    override suspend fun invoke(span: Span?): Flow<ConsistentState> =
        ai.tracer.flowWithSpan("buildLogicState", configureSpan = { LogicStateSpanAttributes(state)(this) }) {
            LogicStateFlowBlock(ai, state)(it)
        }
}
