/*
 * For one primitive form communication and state pair, runs the wound, wound creation and
 * assessment state flows side by side, each in its own tracing span. Their latest values, together
 * with everything collected by the earlier stages, go to CombinedStateBlock. CombinedStateBlock
 * returns a flow for each combination, and transformLatest with FlowEmitter flattens these, so
 * only the flow for the newest combination keeps emitting into the collector.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic
import de.daldaro.core.shared.tracing.flowWithSpan
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Unlike the other communications, measureCommunication is non-null here; claimedForms is the
 * claim list MeasureLogicFlow took from it, passed separately to the wound and assessment blocks.
 */
internal class PrimitiveFormLogicFlow(
    private val form: SeniorCareFormAI,
    private val exclusiveFormActive: Ref.BooleanRef,
    private val claimedForms: List<MeasureLogic.Communication.Claim>,
    private val state: SeniorCareFormAI.ConsistentState,
    private val userFormFilters: Map<String?, UserFormFilter>,
    private val followUpStates: List<SeniorCareFollowUpAction>,
    private val actionCommunication: ActionLogic.Communication?,
    private val noteCommunication: NoteFormLogic.Communication?,
    private val measureCommunication: MeasureLogic.Communication,
    private val measureState: MeasureLogic.State?,
    private val fixationState: FixationLogic.State?,
    private val actionState: ActionLogic.State?,
    private val noteState: NoteFormLogic.State?,
    private val measurePlanningState: MeasurePlanningLogic.State?,
) : suspend FlowCollector<Any?>.(Pair<PrimitiveFormLogic.Communication, PrimitiveFormLogic.State>) -> Unit {

    /**
     * Runs as the transformLatest block in MeasureLogicFlow, so a new primitive form pair cancels
     * the combined flows started by the previous call before this one begins.
     */
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        input: Pair<PrimitiveFormLogic.Communication, PrimitiveFormLogic.State>
    ) {
        // The primitive pair goes only to CombinedStateBlock. combine emits nothing until each of
        // the three state flows has produced a value. After that, a wound value W2 arriving after
        // the triple W1, C1, A1 yields W2, C1, A1 and replaces the inner flow built for the first
        // triple.
        val (primitiveFormCommunication, primitiveFormState) = input
        // Each combination of the three logic states yields a flow; always follow the latest one
        collector.emitAll(
            combine(
                form.tracer.flowWithSpan("woundLogic.state", action = WoundStateBlock(form, 
                        exclusiveFormActive,
                        claimedForms,
                        state,
                        userFormFilters
                    )
                ),
                form.tracer.flowWithSpan("woundCreationLogic.state", action = WoundCreationStateBlock(form, state, userFormFilters)),
                form.tracer.flowWithSpan("assessmentFormLogic.state", action = AssessmentStateBlock(form, claimedForms, state, userFormFilters, followUpStates)),
                CombinedStateBlock(
                    actionCommunication,
                    noteCommunication,
                    measureCommunication,
                    exclusiveFormActive,
                    form,
                    state,
                    userFormFilters,
                    claimedForms,
                    primitiveFormCommunication,
                    primitiveFormState,
                    measureState,
                    fixationState,
                    actionState,
                    noteState,
                    measurePlanningState
                )
            ).transformLatest(FlowEmitter())
        )
    }
}
