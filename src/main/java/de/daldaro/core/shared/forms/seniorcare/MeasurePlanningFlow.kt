/*
 * Builds the measure branch of a nested flow chain. For each StateCommunication it first updates
 * the shared exclusive-form flag. It then starts the measure logic state flow in a tracing span
 * and feeds that flow's pairs to MeasureLogicFlow through transformLatest. The values unpacked
 * from the input are captured by MeasureLogicFlow and carried down the chain unchanged.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic
import de.daldaro.core.shared.tracing.flowWithSpan
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class MeasurePlanningFlow(
    private val exclusiveFormActive: Ref.BooleanRef,
    private val form: SeniorCareFormAI,
    private val state: SeniorCareFormAI.ConsistentState,
    private val userFormFilters: Map<String?, UserFormFilter>,
    private val actionCommunication: ActionLogic.Communication?,
    private val actionState: ActionLogic.State?,
) : suspend FlowCollector<Any?>.(StateCommunication) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        input: StateCommunication
    ) {
        // Both measurePlanning and note destructure into a communication and a state, and the care
        // report entries become the follow-up states passed on.
        val (measurePlanningCommunication, measurePlanningState) = input.measurePlanning
        val (noteCommunication, noteState) = input.note
        val fixationState = input.fixation
        val followUpStates = input.careReport
        // Once an exclusive form is active it stays active for all following logics
        exclusiveFormActive.element = exclusiveFormActive.element || measurePlanningCommunication.isExclusiveForm || noteCommunication.isExclusiveForm
        // The flag is set before MeasureStateBlock is built, so that block and every later stage
        // read the updated value; this assignment can only turn it from false to true, for example
        // stored false, planning false, note true gives true.
        collector.emitAll(
            form.tracer.flowWithSpan("measureLogic.state", action = MeasureStateBlock(form, 
                    exclusiveFormActive,
                    state,
                    userFormFilters,
                    fixationState,
                    followUpStates
                )
            ).transformLatest(MeasureLogicFlow(
                form,
                exclusiveFormActive,
                state,
                userFormFilters,
                followUpStates,
                actionCommunication,
                noteCommunication,
                fixationState,
                actionState,
                noteState,
                measurePlanningState
            ))
        )
    }
}
