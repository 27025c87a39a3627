/*
 * Turns one map of user form filters into a stream of form states. A shared exclusive-form flag,
 * seeded from the action result, links the note block with ActionStateTransformLatest, which also
 * receives the action communication and state.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.logic.ActionLogic
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlin.jvm.internal.Ref

class ActionStateFlatMapLatest(
    private val hospitalFormAI: HospitalFormAI,
    private val consistentState: HospitalFormAI.ConsistentState,
) {
    // Computes the action state once, then emits the flow built from the note, fixation and follow-up states
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Precondition: the value must be a map of form identifiers to filters, otherwise the cast
        // throws ClassCastException.
        val map = value as Map<FormIdentifier, UserFormFilter>
        val tracer = hospitalFormAI.tracer
        val pair: Pair<ActionLogic.Communication, ActionLogic.State> = tracer.withSpan(
            "actionLogic.state",
            ActionStateBlock(hospitalFormAI, consistentState, map)
        )
        val communication = pair.first
        val state = pair.second
        // A mutable box rather than a plain Boolean, so the note block and the transform hold the
        // same flag.
        val exclusive = Ref.BooleanRef()
        exclusive.element = communication.isExclusiveForm
        // Any emission from the three flows produces a new combination; transformLatest cancels
        // the transform still running for the previous one, so only the newest reaches the
        // collector.
        val flow = combine(
            tracer.flowWithSpan("noteLogic.state") { span ->
                NoteStateBlock(hospitalFormAI, exclusive, consistentState, map)(span)
            },
            tracer.flowWithSpan("fixationLogic.state") { span ->
                FixationStateBlock(hospitalFormAI, consistentState, map)(span)
            },
            tracer.flowWithSpan("careReportLogic.getFollowUpStates") { span ->
                CareReportFollowUpBlock(hospitalFormAI)(span)
            },
            CombineTransform()
        ).transformLatest(
            ActionStateTransformLatest(
                exclusive,
                hospitalFormAI,
                consistentState,
                map,
                communication,
                state
            )
        )
        collector.emitAll(flow)
    }
}
