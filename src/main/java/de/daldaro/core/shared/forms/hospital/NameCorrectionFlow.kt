/*
 * Runs a NameCorrectionStateBuilder for the state inside the state's own span, and forwards every
 * state its resulting flow produces to the collector.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.tracing.runWithSpan
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun HospitalFormAI.emitNameCorrectionFlow(collector: FlowCollector<HospitalFormAI.ConsistentState>, state: HospitalFormAI.ConsistentState) {
    collector.emitAll(state.span.runWithSpan { NameCorrectionStateBuilder(this, state)(it) })
}
