/*
 * Turns each measure logic communication and state pair into the primitive form logic stage of a
 * nested flow chain. It starts the primitive form state flow inside a named tracing span and
 * passes every pair that flow yields to PrimitiveFormLogicFlow through transformLatest, so a newer
 * primitive pair cancels the work begun for the older one. The shared Ref.BooleanRef is handed on
 * by reference, so every stage reads and writes the same exclusive-form flag.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic
import de.daldaro.core.shared.tracing.flowWithSpan
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * The captured values come from earlier stages and stay fixed for one invocation, because
 * MeasurePlanningFlow builds a new instance for each of its inputs rather than updating these
 * fields.
 */
internal class MeasureLogicFlow(
    private val form: SeniorCareFormAI,
    private val exclusiveFormActive: Ref.BooleanRef,
    private val state: SeniorCareFormAI.ConsistentState,
    private val userFormFilters: Map<String?, UserFormFilter>,
    private val followUpStates: List<SeniorCareFollowUpAction>,
    private val actionCommunication: ActionLogic.Communication?,
    private val noteCommunication: NoteFormLogic.Communication?,
    private val fixationState: FixationLogic.State?,
    private val actionState: ActionLogic.State?,
    private val noteState: NoteFormLogic.State?,
    private val measurePlanningState: MeasurePlanningLogic.State?,
) : suspend FlowCollector<Any?>.(Pair<MeasureLogic.Communication, MeasureLogic.State>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        input: Pair<MeasureLogic.Communication, MeasureLogic.State>
    ) {
        val (measureCommunication, measureState) = input
        // The claims are read once here and passed to both PrimitiveStateBlock and
        // PrimitiveFormLogicFlow, so the state flow and its downstream stage work from the same
        // claim list for this measure pair.
        val claimedForms = measureCommunication.claimedForms
        collector.emitAll(
            form.tracer.flowWithSpan("primitiveFormLogic.state", action = PrimitiveStateBlock(form, 
                    exclusiveFormActive,
                    claimedForms,
                    state,
                    userFormFilters
                )
            ).transformLatest(PrimitiveFormLogicFlow(
                form,
                exclusiveFormActive,
                claimedForms,
                state,
                userFormFilters,
                followUpStates,
                actionCommunication,
                noteCommunication,
                measureCommunication,
                measureState,
                fixationState,
                actionState,
                noteState,
                measurePlanningState
            ))
        )
    }
}
