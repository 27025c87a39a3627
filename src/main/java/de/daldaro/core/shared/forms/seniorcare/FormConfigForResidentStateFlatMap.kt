/*
 * Turns one consistent state into a stream of states that follow the resident's form config. Each
 * new list of matched form types from the callback flow cancels the work for the previous list and
 * starts a fresh inner lookup. The states from that lookup are forwarded to the collector, with
 * the flow built inside the state's tracing span.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.tracing.runWithSpanProduceFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal class FormConfigForResidentStateFlatMap(
    private val ai: SeniorCareFormAI,
) {
    suspend fun transform(
        collector: FlowCollector<SeniorCareFormAI.ConsistentState>,
        state: SeniorCareFormAI.ConsistentState,
    ) {
        val span = state.span
        span.runWithSpanProduceFlow {
            // Switches to the latest matched form types and resolves the resident's form config for them
            ai.matchedFormTypesForFormConfigCallback.transformLatest { matched ->
                FormConfigForResidentStateInnerFlatMap(
                    ai = ai,
                    state = state,
                ).transform(this, matched)
            }
        }.also {
            // Suspends until the callback flow completes or the caller is cancelled.
            collector.emitAll(it)
        }
    }
}
