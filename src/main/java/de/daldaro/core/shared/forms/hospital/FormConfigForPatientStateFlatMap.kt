/*
 * Expands each incoming state into the stream of states carrying its patient's form config,
 * produced within that state's tracing span.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.tracing.runWithSpanProduceFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FormConfigForPatientStateFlatMap(
    private val hospitalFormAI: HospitalFormAI,
) {
    suspend operator fun invoke(
        collector: FlowCollector<HospitalFormAI.ConsistentState>,
        state: HospitalFormAI.ConsistentState,
    ) {
        val flow = state.span.runWithSpanProduceFlow { span ->
            FormConfigForPatientStateSpanLambda(hospitalFormAI, state)(span)
        }
        // emitAll forwards every state of the inner flow and only returns once that flow
        // completes.
        collector.emitAll(flow)
    }
}
