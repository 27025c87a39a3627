/*
 * Turns one map of user form filters into a stream of consistent states. The action logic runs
 * once up front, then four traced state flows are combined and each combined value goes through a
 * latest-only transform whose output is forwarded to the caller's collector. One mutable
 * exclusive-form flag is shared by the measure-planning block, the note block and the final
 * transform.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

private class ActionFlatMapLatest(
    private val ai: SeniorCareFormAI,
    private val consistentState: SeniorCareFormAI.ConsistentState
) {


    suspend operator fun invoke(
        flowCollector: FlowCollector<SeniorCareFormAI.ConsistentState>,
        it: Map<FormIdentifier, UserFormFilter>
    ) {
        // The action state is computed once per invocation, before any flow starts, so its
        // communication and state stay fixed for every combined emission.
        ai.tracer.withSpan("actionLogic.state", ActionStateBlock(ai, consistentState, it)).let { (actionCommunication, actionState) ->
            val exclusiveFormActive = Ref.BooleanRef().apply { element = actionCommunication.isExclusiveForm }

            // transformLatest cancels a running transform whenever the combined flow emits again,
            // and emitAll suspends until that flow completes.
            flowCollector.emitAll(
                combine(
                    ai.tracer.flowWithSpan("measurePlanning.state", action = MeasurePlanningStateBlock(ai, exclusiveFormActive, consistentState)),
                    ai.tracer.flowWithSpan("noteLogic.state", action = NoteStateBlock(ai, exclusiveFormActive, consistentState, it)),
                    ai.tracer.flowWithSpan("fixationLogic.state", action = FixationStateBlock(ai, consistentState, it)),
                    ai.tracer.flowWithSpan("careReportLogic.getFollowUpStates", action = CareReportFollowUpBlock(ai)),
                    CombineTransform()
                ).transformLatest(
                    LatestTransform(exclusiveFormActive, ai, consistentState, it, actionCommunication, actionState)
                )
            )
        }
    }


}
