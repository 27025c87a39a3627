/*
 * Turns a consistent state into a stream of copies of it that carry fresh form and suggestion
 * states. Each form logic on the owner is asked once per call, with the same patient id, time and
 * focus point. The primitive and measure form states arrive as flows. The other form states and
 * all suggestion states are computed up front and reused for every emission.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.defaultFocusPoint
import de.daldaro.modelinference.focuspoint.FocusPoint

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Builds the form and suggestion states of all form logics for a consistent state and emits
 * copies of that state carrying them.
 */
class FormStatesFlatMapLatest(private val owner: HospitalFormAI) {
    /**
     * Suspends until the combined flow below finishes or the caller is cancelled. It expects a
     * state whose sub-states are already filled in.
     */
    suspend operator fun invoke(
        collector: FlowCollector<HospitalFormAI.ConsistentState>,
        state: HospitalFormAI.ConsistentState
    ) {
        // Each non-null assertion here and in the calls below throws a NullPointerException if
        // that sub-state is missing. This holds for formAIState, formConfig, measureState,
        // fixationState, extraState, noteState, woundState, assessmentState, actionState and
        // primitiveFormState.
        val formAIState = state.formAIState!!
        val formConfig = state.formConfig!!
        // Every logic that takes a focus point gets this same default, never one taken from the
        // state.
        val focusPoint: FocusPoint = defaultFocusPoint
        val measureFormStates = owner.measureLogic.getMeasureFormStates(
            formAIState,
            formConfig,
            state.measureState!!,
            state.fixationState!!,
            state.extraState!!,
            state.selectedPatientId,
            focusPoint,
            state.now
        )
        val selectedPatientId = state.selectedPatientId
        // The note logic gets the first patient whose id equals the selected id, or null when no
        // patient matches or the list is empty.
        val noteFormStates = owner.noteLogic.getNoteFormStates(
            formConfig,
            state.context.isNote,
            state.noteState!!,
            state.extraState,
            state.patients.firstOrNull { it.id == selectedPatientId },
            focusPoint,
            state.now
        )
        val fixationFormStates = owner.fixationLogic.getFixationFormStates(
            formAIState,
            formConfig,
            state.fixationState!!,
            state.selectedPatientId,
            state.now
        )
        val woundFormStates = owner.woundLogic.getWoundFormStates(
            formAIState,
            formConfig,
            state.woundState!!,
            state.extraState,
            state.selectedPatientId,
            state.now
        )
        // The set merges ids from the context with ids matched by speech, and duplicates collapse.
        // For example, {a, b} and {b, c} give {a, b, c}. The speech-matched ids are read once, at
        // call time.
        val initialAssessmentIds = buildSet {
            addAll(state.context.initialAssessments.map { it.id })
            addAll(owner.actionLogic.currentSpeechMatchedAssessmentIds)
        }

        val assessmentFormStates = owner.assessmentFormLogic.getAssessmentFormStates(
            formAIState,
            formConfig,
            state.assessmentState!!,
            state.selectedPatientId,
            state.now,
            initialAssessmentIds
        )
        val actionFormStates = owner.actionLogic.getActionFormStates(
            formAIState,
            formConfig,
            state.actionState!!,
            state.extraState,
            state.selectedPatientId,
            focusPoint,
            state.now
        )
        val primitiveFormStates = owner.primitiveFormLogic.getPrimitiveFormStates(
            formAIState,
            formConfig,
            state.extraState,
            state.primitiveFormState!!,
            state.selectedPatientId,
            state.now
        )
        val careReportFormStates = owner.careReportLogic.getFormStates(
            formAIState,
            formConfig,
            state.extraState,
            state.selectedPatientId,
            state.now
        )
        val suggestions = owner.primitiveFormLogic.getPrimitiveSuggestionStates(
            state.formAIState,
            formConfig
        )
        val assessmentSuggestions = owner.assessmentFormLogic.getAssessmentSuggestionStates(
            state.assessmentState
        )
        val measureSuggestions =
            owner.measureLogic.getMeasureSuggestionStates(state.measureState)
        // combine emits nothing until both flows have produced a value. After that, each new value
        // from either flow pairs with the latest value of the other. The form lists are
        // concatenated in a fixed order: measure first and care report last. woundFormStates may
        // be null and then adds nothing.
        collector.emitAll(
            combine(primitiveFormStates, measureFormStates) { primitiveFormStates, measureFormStates ->
                // Only the form and suggestion states are replaced
                state.copy(
                    formStates = measureFormStates + primitiveFormStates + woundFormStates.orEmpty() +
                            fixationFormStates + assessmentFormStates + noteFormStates + actionFormStates +
                            careReportFormStates,
                    suggestionStates = suggestions + assessmentSuggestions + measureSuggestions
                )
            })
    }
}
