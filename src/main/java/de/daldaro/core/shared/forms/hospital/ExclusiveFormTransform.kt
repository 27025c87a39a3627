/*
 * Chains the hospital form logics for one upstream value into a single flow of consistent states
 * and emits it to the given collector. Note, fixation and follow-up results arrive as one triple.
 * Measure logic runs first, and its claimed forms feed primitive form logic. Each primitive result
 * starts wound and assessment logic, whose latest outputs ConsistentStateUpdate merges. Every
 * stage runs in its own traced span. The exclusive-form flag is one mutable reference shared by
 * the measure, primitive, wound and update steps.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFollowUpAction
import de.daldaro.core.shared.forms.hospital.logic.ActionLogic
import de.daldaro.core.shared.forms.hospital.logic.FixationLogic
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.NoteFormLogic
import de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic
import de.daldaro.core.shared.tracing.flowWithSpan
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The constructor values are fixed per instance, but exclusiveFormActive is a mutable Boolean
 * holder, so any write to it is visible to all code holding the same reference.
 */
class ExclusiveFormTransform(
    private val exclusiveFormActive: Ref.BooleanRef,
    private val formAI: HospitalFormAI,
    private val consistentState: HospitalFormAI.ConsistentState,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
    private val actionCommunication: ActionLogic.Communication,
    private val actionState: ActionLogic.State,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(
        collector: FlowCollector<HospitalFormAI.ConsistentState>,
        value: Any?
    ) {
        // Only the Triple class is checked at run time; the element types are erased, so a wrong
        // element type surfaces later as a ClassCastException where that element is used.
        value as Triple<Pair<NoteFormLogic.Communication, NoteFormLogic.State>, FixationLogic.State, List<HospitalFollowUpAction>>

        val (noteInformation, fixationState, followUpStates) = value
        val (noteCommunication, noteState) = noteInformation

        // Shared flag: once any logic reports an exclusive form, it stays set for the following logics
        exclusiveFormActive.element = exclusiveFormActive.element || noteCommunication.isExclusiveForm

        // Measure logic sees the flag after the note result has been folded in, together with
        // fixation state and follow-up actions; the claimedForms of each measure emission is
        // handed to the primitive, wound and assessment logics and to the final update.
        val measureInformationFlow =
            formAI.tracer.flowWithSpan(
                name = "measureLogic.state",
                action = {
                    formAI.measureLogicState(
                        it,
                        exclusiveFormActive,
                        consistentState,
                        userFormFilters,
                        fixationState,
                        followUpStates,
                    )
                }
            ).flatMapLatest { (measureCommunication, measureState): Pair<MeasureLogic.Communication, MeasureLogic.State> ->
                val claimedFormFilter = measureCommunication.claimedForms

                // Each new measure emission cancels the primitive chain built for the previous
                // one, and each new primitive emission likewise restarts the combined wound and
                // assessment flows; combine waits until both have emitted once, then calls
                // ConsistentStateUpdate with their latest values.
                val primitiveFormInformation =
                    formAI.tracer.flowWithSpan(
                        name = "primitiveFormLogic.state",
                        action = PrimitiveFormStateLambda(
                            formAI,
                            exclusiveFormActive,
                            claimedFormFilter,
                            consistentState,
                            userFormFilters,
                        )::invoke
                    ).flatMapLatest { (primitiveCommunication, primitiveState): Pair<PrimitiveFormLogic.Communication, PrimitiveFormLogic.State> ->
                        combine(
                            formAI.tracer.flowWithSpan(
                                name = "woundLogic.state",
                                action = WoundFormStateLambda(
                                    formAI,
                                    exclusiveFormActive,
                                    claimedFormFilter,
                                    consistentState,
                                    userFormFilters,
                                )::invoke
                            ),
                            formAI.tracer.flowWithSpan(
                                name = "assessmentFormLogic.state",
                                action = AssessmentFormStateLambda(
                                    formAI,
                                    claimedFormFilter,
                                    consistentState,
                                    userFormFilters,
                                    followUpStates,
                                    primitiveCommunication,
                                )::invoke
                            ),
                            ConsistentStateUpdate(
                                exclusiveFormActive,
                                actionCommunication,
                                noteCommunication,
                                measureCommunication,
                                formAI,
                                claimedFormFilter,
                                primitiveCommunication,
                                consistentState,
                                userFormFilters,
                                primitiveState,
                                measureState,
                                fixationState,
                                actionState,
                                noteState,
                            )::invoke
                        )
                    }
                primitiveFormInformation
            }
        // emitAll suspends until the chained flow completes or this call is cancelled, forwarding
        // every consistent state to the collector.
        collector.emitAll(measureInformationFlow)
    }
}
