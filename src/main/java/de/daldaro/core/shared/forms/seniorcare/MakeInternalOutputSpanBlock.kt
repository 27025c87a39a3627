/*
 * Turns one consistent state into an InternalOutputState, which pairs that state with the
 * OutputState built from it. The state must be fully populated, because many fields are read with
 * non-null assertions. External validation runs through the AI's callbacks, inside its own span,
 * only when filling has stopped, the state is clean and every form is valid locally. Its result
 * then decides submittability along with those same three conditions.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.ConsistentState
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.datetime.toInstant

internal class MakeInternalOutputSpanBlock(
    private val state: ConsistentState,
    private val ai: SeniorCareFormAI,
) : suspend (Span?) -> SeniorCareFormAI.InternalOutputState {
    override suspend fun invoke(span: Span?): SeniorCareFormAI.InternalOutputState {
        // Each !! here throws a NullPointerException if the state is incomplete, so callers must
        // pass only states where these fields are set.
        val text = state.text!!
        val isDirty = state.isDirty!!
        val isFillingRunning = state.formAIState!!.isFillingRunning
        // No assertion is needed here because the !! on the line above already smart-casts
        // formAIState to non-null.
        val isMatchingRunning = state.formAIState.isMatchingRunning
        val formStates = state.formStates!!
        val userFormFilters = state.userFormFilters!!

        // An empty formStates counts as not valid, so with no forms there is no external
        // validation and the output is never submittable.
        val allFormsValid = formStates.isNotEmpty() && formStates.all { it.formValidation.isValid }
        // External validation only runs once filling is done and every form is valid locally
        val externalValidation = if (isFillingRunning || isDirty || !allFormsValid) {
            null
        } else {
            ai.tracer.withSpan("externalValidation") {
                // state.now is local date-time. It is turned into an Instant in the AI's
                // configured time zone, as for onSubmit.
                ai.callbacks.validate(
                    forms = formStates.map { it.value },
                    formConfig = state.formConfig!!,
                    selectedResidentId = state.selectedResidentId,
                    formSessionStartedAt = state.now.toInstant(ai.timeZone),
                )
            }
        }

        // isSubmittable needs a clean state, no filling, all forms valid and a null
        // externalValidation, so any validation result blocks submission. availableAssessments is
        // empty unless standalone matching is enabled, and is otherwise sorted by lowercased name,
        // so "beta" comes before "Gamma". Missing open focus notes become an empty map.
        val outputState = SeniorCareFormAI.OutputState(
            formConfig = state.formConfig!!,
            residents = state.residents,
            selectedResidentId = state.selectedResidentId,
            isResidentSelectable = state.context.isResidentSelectable,
            isResidentManuallySelected = state.isResidentManuallySelected!!,
            nameSpeechResult = state.nameSpeechResult!!,
            roomSpeechResult = state.roomSpeechResult!!,
            residentSuggestions = state.topSpeechMatchedResidents,
            text = text,
            canBeSimpleIntentSpeech = state.actionState!!.canBeSimpleIntentSpeech,
            isMatchingRunning = isMatchingRunning,
            isDirty = isDirty,
            dirtyStates = state.dirtyStates!!,
            userFormFilters = userFormFilters.toList(),
            formStates = formStates,
            suggestionStates = state.suggestionStates!!,
            unmatchedMeasureGroups = state.unmatchedMeasureGroups,
            now = state.now,
            shouldCancelBecauseOfNoRemainingForms = ai.shouldCancelBecauseOfNoRemainingForms(
                transcript = text,
                isDirty = isDirty,
                formStates = formStates,
                userFormFilters = userFormFilters,
            ),
            externalValidation = externalValidation,
            isSubmittable = !isDirty && !isFillingRunning && allFormsValid && externalValidation == null,
            hasPredefinedForms = state.context.hasPredefinedForms(),
            usedMeasures = state.measureState!!.usedMeasures.orEmpty(),
            matchableMeasureGroups = state.measureState.matchableMeasureGroups,
            measureSpeechScores = ai.measureLogic.getMeasureSpeechScores(state.formAIState),
            availableAssessments = state.formConfig.assessment?.takeIf { it.isStandaloneMatchingEnabled }
                ?.assessmentConfigs?.sortedBy { it.name.lowercase() } ?: listOf(),
            focusedChartingOpenFocusNotes = state.focusedChartingState?.openFocusNotes ?: mapOf(),
        )

        // The source state travels with the output.
        return SeniorCareFormAI.InternalOutputState(state, outputState)
    }
}
