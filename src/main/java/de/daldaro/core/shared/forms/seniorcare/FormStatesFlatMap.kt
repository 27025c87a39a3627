/*
 * Expands one consistent state into a stream of states that carry the merged form states and
 * suggestion states for the selected resident. Every domain logic held by the AI is asked once for
 * its form states, using the same form AI state, form config, selected resident id and time.
 * Primitive and measure form states come back as flows and are combined; the other results are
 * fixed for this call and are merged into every combined emission. Measure suggestions and
 * unmatched measure groups depend on the merged list, so they are recomputed inside the combine
 * step.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.defaultFocusPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

@Suppress("UNCHECKED_CAST")
class FormStatesFlatMap(
    private val ai: SeniorCareFormAI
) : suspend (FlowCollector<SeniorCareFormAI.ConsistentState>, SeniorCareFormAI.ConsistentState) -> Unit {

    /**
     * The state must already hold non-null form AI state, form config and the measure, fixation,
     * extra, note, wound, assessment, measure planning, action and primitive sub-states; each `!!`
     * throws NullPointerException at its call before anything is emitted.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<SeniorCareFormAI.ConsistentState>,
        state: SeniorCareFormAI.ConsistentState
    ) {
        val formAIState = state.formAIState!!
        val formConfig = state.formConfig!!
        // A single focus point is shared by the measure, note, measure planning and action logic,
        // so those forms all start from the same default.
        val focusPoint = defaultFocusPoint
        // This result is collected through combine below rather than concatenated directly, like
        // the primitive form states.
        val measureFormStates = ai.measureLogic.getMeasureFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            measureState = state.measureState!!,
            fixationState = state.fixationState!!,
            extraState = state.extraState!!,
            selectedResidentId = state.selectedResidentId,
            focusPoint = focusPoint,
            now = state.now,
            promptConfiguration = state.promptConfiguration
        )
        // Null when no resident has the selected id, including when no resident is selected; the
        // note logic receives that nullable resident.
        val residentById = state.residents.find { it.id == state.selectedResidentId }
        val noteFormStates = ai.noteLogic.getNoteFormStates(
            formConfig = formConfig,
            initialIsNote = state.context.isNote,
            state = state.noteState!!,
            formAIState = formAIState,
            extraState = state.extraState,
            selectedResident = residentById,
            defaultFocusPoint = focusPoint,
            now = state.now
        )
        val fixationFormStates = ai.fixationLogic.getFixationFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            fixationState = state.fixationState,
            selectedResidentId = state.selectedResidentId,
            now = state.now
        )
        val woundFormStates = ai.woundDevelopmentLogic.getWoundFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            woundState = state.woundState!!,
            extraUserState = state.extraState,
            selectedResidentId = state.selectedResidentId,
            now = state.now
        )
        val woundCreationFormStates = ai.woundCreationLogic.getWoundCreationFormStates(
            aiState = formAIState,
            formConfig = formConfig,
            extraState = state.extraState,
            selectedResidentId = state.selectedResidentId,
            now = state.now,
            woundCreationState = state.woundCreationState
        )
        val assessmentFormStates = ai.assessmentFormLogic.getAssessmentFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            state = state.assessmentState!!,
            selectedResidentId = state.selectedResidentId,
            now = state.now
        )
        val measurePlanningFormStates = ai.measurePlanningLogic.getMeasurePlanningFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            state = state.measurePlanningState!!,
            selectedResidentId = state.selectedResidentId,
            defaultFocusPoint = focusPoint,
            now = state.now
        )
        val actionFormStates = ai.actionLogic.getActionFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            actionState = state.actionState!!,
            extraState = state.extraState,
            selectedResidentId = state.selectedResidentId,
            defaultFocusPoint = focusPoint,
            now = state.now
        )
        val primitiveFormStates = ai.primitiveFormLogic.getPrimitiveFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            extraUserState = state.extraState,
            primitiveState = state.primitiveFormState!!,
            selectedResidentId = state.selectedResidentId,
            now = state.now,
            promptConfiguration = state.promptConfiguration
        )
        val formStates = ai.careReportLogic.getFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            extraState = state.extraState,
            selectedResidentId = state.selectedResidentId,
            now = state.now
        )
        val formStates2 = ai.adlFormsLogic.getFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            selectedResidentId = state.selectedResidentId,
            now = state.now
        )
        val formStates3 = ai.focusedChartingLogic.getFocusedChartingFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            selectedResidentId = state.selectedResidentId,
            now = state.now
        )
        val formStates4 = ai.painLogic.getFormStates(
            formAIState = formAIState,
            formConfig = formConfig,
            selectedResidentId = state.selectedResidentId,
            now = state.now
        )
        // These three suggestion lists are computed once per invocation, outside combine, so every
        // combined emission reuses the same values.
        val primitiveSuggestionStates = ai.primitiveFormLogic.getPrimitiveSuggestionStates(state.formAIState)
        val assessmentSuggestionStates = ai.assessmentFormLogic.getAssessmentSuggestionStates(state.assessmentState)
        val suggestionStates = ai.painLogic.getSuggestionStates(state.formAIState)
        // Combine emits only after both flows have produced a value, then again on each later
        // emission of either, pairing it with the other's latest value. For example, two primitive
        // emissions and one measure emission give two states.
        val combine = combine(
            primitiveFormStates,
            measureFormStates
        ) { primitive, measure ->
            val allFormStates = (
                    measure + primitive + woundFormStates + woundCreationFormStates + fixationFormStates +
                        assessmentFormStates + noteFormStates + measurePlanningFormStates + actionFormStates +
                        formStates + formStates2 + formStates3 + formStates4)
            // Passing the full merged list lets the measure logic compare its groups and
            // suggestions against forms produced by every other logic, not just its own.
            val unmatchedMeasureGroups = ai.measureLogic.getUnmatchedMeasureGroups(state.measureState, allFormStates)
            val measureSuggestionStates = ai.measureLogic.getMeasureSuggestionStates(state.measureState, allFormStates)
            state.copy(
                formStates = allFormStates,
                suggestionStates = primitiveSuggestionStates + assessmentSuggestionStates +
                    suggestionStates + measureSuggestionStates,
                unmatchedMeasureGroups = unmatchedMeasureGroups
            )
        }
        // emitAll suspends while the combined flow is collected, so a copy of the incoming state
        // is emitted for each combination until both source flows complete.
        collector.emitAll(combine)
    }
}
