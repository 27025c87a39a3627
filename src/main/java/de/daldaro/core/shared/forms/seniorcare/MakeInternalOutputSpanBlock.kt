package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.ConsistentState
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

internal class MakeInternalOutputSpanBlock(
    private val state: ConsistentState,
    private val ai: SeniorCareFormAI,
) : suspend (Span) -> SeniorCareFormAI.InternalOutputState {
    override suspend fun invoke(span: Span): SeniorCareFormAI.InternalOutputState {
        // These fields must be set by now. Any null one throws NullPointerException before the
        // output is built.
        val text = state.text!!
        val isDirty = state.isDirty!!
        val isFillingRunning = state.formAIState!!.isFillingRunning
        val isMatchingRunning = state.formAIState.isMatchingRunning
        val formStates = state.formStates!!
        val userFormFilters = state.userFormFilters!!

        // An empty form list counts as not valid, so it can never start external validation or
        // finish.
        val allFormsValid = formStates.isNotEmpty() && formStates.all { it.formValidation.isValid }
        // External validation only runs once filling is done and every form is valid locally
        val externalValidation = if (isFillingRunning || isDirty || !allFormsValid) {
            // Null here means validation was skipped, not that it passed.
            null
        } else {
            ai.tracer.withSpan("externalValidation") {
                // state.now is local date-time. It is turned into an Instant using the device's
                // current system time zone.
                ai.callbacks.validate(
                    formStates = formStates.map { it.value },
                    appFormConfig = state.formConfig!!,
                    residentId = state.selectedResidentId,
                    documentationTime = state.now.toInstant(TimeZone.currentSystemDefault()),
                )
            }
        }

        // shouldFinish needs externalValidation to be null, so any non-null validation result
        // blocks finishing even when filling is done and every form is valid.
        val outputState = SeniorCareFormAI.OutputState(
            formDefinitions = state.formConfig!!,
            residents = state.residents,
            selectedResidentIdentifier = state.selectedResidentId,
            isSelectedPatientEditable = state.context.isResidentSelectable,
            isSelectedPatientFixed = state.isResidentManuallySelected!!,
            residentNameSpeechResult = state.nameSpeechResult!!,
            residentRoomSpeechResult = state.roomSpeechResult!!,
            residentIntentSpeechResult = state.topSpeechMatchedResidents,
            speech = text,
            isSimpleSpeechIntentAvailable = state.actionState!!.canBeSimpleIntentSpeech,
            showMatchingSpinner = isMatchingRunning,
            showSimpleIntentSpinner = isDirty,
            showIntentBar = state.dirtyStates!!,
            showRecommendedForms = userFormFilters.toList(),
            appliedForms = formStates,
            fillingSuggestionStates = state.suggestionStates!!,
            unappliedMeasureGroups = state.unmatchedMeasureGroups,
            documentationTime = state.now,
            shouldCancel = ai.shouldCancelBecauseOfNoRemainingForms(
                speech = text,
                hasDirtyStates = isDirty,
                appliedForms = formStates,
                formFilters = userFormFilters,
            ),
            externalValidation = externalValidation,
            shouldFinish = !isDirty && !isFillingRunning && allFormsValid && externalValidation == null,
            hasPredefinedForms = state.context.hasPredefinedForms(),
            usedMeasureStates = state.measureState!!.usedMeasures,
            unusedMeasureGroups = state.measureState.matchableMeasureGroups,
            unusedMeasureSpeechScores = ai.measureLogic.getMeasureSpeechScores(state.formAIState),
            standaloneAssessmentConfigs = state.formConfig.assessment?.takeIf { it.isStandaloneMatchingEnabled }
                ?.assessmentConfigs?.sortedBy { it.name.lowercase() } ?: listOf(),
            selectedResidentsOpenFocusNotes = state.focusedChartingState?.openFocusNotes ?: mapOf(),
        )

        return SeniorCareFormAI.InternalOutputState(state, outputState)
    }
}
