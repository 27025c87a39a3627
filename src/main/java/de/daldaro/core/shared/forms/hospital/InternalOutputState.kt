/*
 * Turns a fully computed HospitalFormAI.ConsistentState into an InternalOutputState that pairs
 * that state with a newly built OutputState. Most fields are read with !!, so every one of them
 * must already be set when this runs. The function derives flags for running, valid and
 * submittable, and it may suspend on the external validation callback.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

internal suspend fun HospitalFormAI.internalOutputState(
    state: HospitalFormAI.ConsistentState,
    span: Span?,
): HospitalFormAI.InternalOutputState {
    // Each !! read throws a NullPointerException if that part of the state was not computed yet.
    val text = state.text!!
    val dirty = state.isDirty!!
    val formAIState = state.formAIState!!

    // Local validation counts as running while edits are still unprocessed or form filling is in
    // progress. Either one blocks external validation and submission.
    val isFormValidationRunning = dirty || formAIState.isFillingRunning
    val isMatchingRunning = formAIState.isMatchingRunning
    val formStates = state.formStates!!
    val userFormFilters = state.userFormFilters!!
    // An empty form list counts as invalid, because all() alone would return true for it. For
    // example, zero forms gives false, so nothing is submittable.
    val allFormsValid = formStates.isNotEmpty() && formStates.all { it.validation.isValid }

    // External validation only runs once local filling has settled and every form is valid.
    val externalValidationError = if (!isFormValidationRunning && allFormsValid) {
        tracer.withSpan("externalValidation") {
            // The local `now` is turned into an Instant using the system default time zone, then
            // passed along with the form values, the config and the patient.
            callbacks.validate(formStates.map { it.value }, state.formConfig!!, state.selectedPatientId, state.now.toInstant(TimeZone.currentSystemDefault()))
        }
    } else {
        // A null here means the check was skipped, not that it passed. isSubmittable therefore
        // also re-checks the flags that caused the skip.
        null
    }

    val soundScores = measureLogic.getMeasureSpeechScores(formAIState)

    val formConfig = state.formConfig!!
    val nameSpeechResult = state.nameSpeechResult!!
    val roomSpeechResult = state.roomSpeechResult!!
    val dirtyStates = state.dirtyStates!!
    val canBeSimpleIntentSpeech = state.actionState!!.canBeSimpleIntentSpeech
    val suggestionStates = state.suggestionStates!!
    val measureState = state.measureState!!

    val output = HospitalFormAI.OutputState(
        formConfig = formConfig,
        patients = state.patients,
        selectedPatientId = state.selectedPatientId,
        isPatientSelectable = state.context.isPatientSelectable,
        isPatientManuallySelected = state.isPatientManuallySelected,
        nameSpeechResult = nameSpeechResult,
        roomSpeechResult = roomSpeechResult,
        topSpeechMatchedPatients = state.topSpeechMatchedPatients,
        text = text,
        canBeSimpleIntentSpeech = canBeSimpleIntentSpeech,
        isMatchingRunning = isMatchingRunning,
        isDirty = dirty,
        dirtyStates = dirtyStates,
        forms = userFormFilters.toList(),
        formStates = formStates,
        suggestionStates = suggestionStates,
        now = state.now,
        shouldCancelBecauseOfNoRemainingForms = shouldCancelBecauseOfNoRemainingForms(text, dirty, formStates, userFormFilters),
        externalValidationError = externalValidationError,
        isSubmittable = !isFormValidationRunning && allFormsValid && externalValidationError == null,
        predefinedFormsAvailable = state.context.hasPredefinedForms(),
        allMeasures = measureState.usedMeasures,
        matchableMeasureGroups = measureState.matchableMeasureGroups,
        scoredSpeechMeasures = soundScores,
    )
    return HospitalFormAI.InternalOutputState(state, output)
}
