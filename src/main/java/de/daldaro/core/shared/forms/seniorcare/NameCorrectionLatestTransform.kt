/*
 * Runs NameCorrectionSpanBlock inside the incoming state's own span to get a flow, then forwards
 * every value of that flow to the collector.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.ConsistentState
import de.daldaro.core.shared.tracing.runWithSpanProduceFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class NameCorrectionLatestTransform(
    private val ai: SeniorCareFormAI,
) : suspend (FlowCollector<Any?>, ConsistentState) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, state: ConsistentState) {
        val form = state.span.runWithSpanProduceFlow(NameCorrectionSpanBlock(ai, state))
        collector.emitAll(form)
    }
}
