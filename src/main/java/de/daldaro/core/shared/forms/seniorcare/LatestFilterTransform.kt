package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.ConsistentState
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Runs all form logics for one set of user form filters and emits the state holding their
 * results. The logics run in order: action, then measure planning, note, fixation and the
 * follow-up actions, then measures, whose claims the primitive, wound, assessment, ADL, care
 * report and pain logics take. Once one logic has an exclusive form, it stays active for all
 * logics after it. text and formConfig must be set.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class LatestFilterTransform(
    private val ai: SeniorCareFormAI,
    private val state: ConsistentState,
) : suspend (FlowCollector<ConsistentState>, Map<FormIdentifier, UserFormFilter>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ConsistentState>,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
    ) {
        val formConfig = state.formConfig!!
        val text = state.text!!
        val prompts = state.promptConfiguration
        val (actionCommunication, actionState) = ai.tracer.withSpan("actionLogic.state") {
            ai.actionLogic.state(text, formConfig, prompts.action, state.language, userFormFilters)
        }
        val actionExclusive = actionCommunication.isExclusiveForm
        val measurePlanning = ai.tracer.flowWithSpan("measurePlanning.state") {
            ai.measurePlanningLogic.state(
                actionExclusive,
                state.selectedResidentId,
                formConfig,
                state.context.isNewPlannedMeasure,
                prompts.measurePlanning,
                state.now,
            )
        }
        val note = ai.tracer.flowWithSpan("noteLogic.state") {
            ai.noteLogic.state(actionExclusive, formConfig, userFormFilters, state.context.isNote, text, prompts.note)
        }
        val fixation = ai.tracer.flowWithSpan("fixationLogic.state") {
            ai.fixationLogic.state(formConfig, userFormFilters, state.selectedResidentId, state.now, prompts, state.language)
        }
        collector.emitAll(
            combine(measurePlanning, note, fixation, ai.careReportLogic.followUpStates) { planning, noteResult, fixationState, followUps ->
                StateCommunication(planning, noteResult, fixationState, followUps)
            }.transformLatest { (planning, noteResult, fixationState, followUps) ->
                val (planningCommunication, planningState) = planning
                val (noteCommunication, noteState) = noteResult
                val exclusiveFormActive = actionExclusive || planningCommunication.isExclusiveForm || noteCommunication.isExclusiveForm
                val measure = ai.tracer.flowWithSpan("measureLogic.state") {
                    ai.measureLogic.state(
                        exclusiveFormActive,
                        text,
                        state.selectedResidentId,
                        formConfig,
                        userFormFilters,
                        state.context.measureSelections,
                        fixationState,
                        state.residents,
                        followUps,
                        state.now,
                        prompts,
                        state.language,
                    )
                }
                emitAll(
                    measure.flatMapLatest { (measureCommunication, measureState) ->
                        val claims = measureCommunication.claims
                        ai.primitiveFormLogic.state(exclusiveFormActive, claims, formConfig, userFormFilters, state.now, prompts, state.language)
                            .flatMapLatest { (primitiveCommunication, primitiveState) ->
                                combine(
                                    ai.woundDevelopmentLogic.state(
                                        exclusiveFormActive,
                                        claims,
                                        text,
                                        formConfig,
                                        userFormFilters,
                                        state.selectedResidentId,
                                        state.context.initialWounds,
                                        state.now,
                                        prompts.woundDevelopment,
                                        state.language,
                                    ),
                                    ai.woundCreationLogic.state(
                                        formConfig,
                                        userFormFilters,
                                        state.now,
                                        state.context.isWoundCreation,
                                        state.language,
                                        prompts,
                                    ),
                                    ai.assessmentFormLogic.state(
                                        claims,
                                        formConfig,
                                        userFormFilters,
                                        state.context.initialAssessments,
                                        followUps,
                                        state.selectedResidentId,
                                        state.now,
                                        prompts.assessment,
                                    ),
                                ) { wound, woundCreationState, assessmentState -> Triple(wound, woundCreationState, assessmentState) }
                                    .flatMapLatest { (wound, woundCreationState, assessmentState) ->
                                        val (woundCommunication, woundState) = wound
                                        // Care report and focused charting step back when any other
                                        // logic matched.
                                        val hasMatched = actionCommunication.hasMatched ||
                                            noteCommunication.hasMatched ||
                                            measureCommunication.hasActiveMeasures ||
                                            woundCommunication.hasMatched
                                        val adlState = ai.adlFormsLogic.state(formConfig, userFormFilters, state.now, prompts, claims)
                                        val careReportState = ai.careReportLogic.state(
                                            exclusiveFormActive || assessmentState.exclusiveFormActive,
                                            claims,
                                            primitiveCommunication.needCareReport,
                                            hasMatched,
                                            formConfig,
                                            userFormFilters,
                                            state.now,
                                            prompts,
                                            state.language,
                                        )
                                        val painState = ai.painLogic.state(formConfig, userFormFilters, prompts, state.language, claims, state.now)
                                        ai.focusedChartingLogic.state(
                                            formConfig,
                                            userFormFilters,
                                            hasMatched,
                                            state.selectedResidentId,
                                            state.now,
                                            prompts,
                                            state.language,
                                            text,
                                        ).map { focusedChartingState ->
                                            state.copy(
                                                userFormFilters = userFormFilters,
                                                primitiveFormState = primitiveState,
                                                measureState = measureState,
                                                woundState = woundState,
                                                woundCreationState = woundCreationState,
                                                fixationState = fixationState,
                                                fixationStandaloneState = ai.fixationLogic.standaloneState(claims),
                                                assessmentState = assessmentState,
                                                actionState = actionState,
                                                noteState = noteState,
                                                careReportState = careReportState,
                                                measurePlanningState = planningState,
                                                painState = painState,
                                                adlState = adlState,
                                                focusedChartingState = focusedChartingState,
                                            )
                                        }
                                    }
                            }
                    },
                )
            },
        )
    }
}
