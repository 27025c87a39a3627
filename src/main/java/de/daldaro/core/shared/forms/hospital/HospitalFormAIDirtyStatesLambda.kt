package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.HospitalFormAI.ConsistentState
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.withSpan

class HospitalFormAIDirtyStatesLambda(
    private val state: ConsistentState,
    private val ai: HospitalFormAI,
) {
    /**
     * Collects the names of all true flags plus the names returned by setNextRoundState. isDirty
     * is true exactly when at least one name is present.
     */
    suspend operator fun invoke(span: Span): ConsistentState {
        val dirtyStates = mapOf(
            "name-speech" to state.nameSpeechResult!!.isDirty,
            "form-config-for-patient" to state.isFormConfigForPatientDirty!!,
            "loading-measures" to state.measureState!!.isLoadingMeasures,
            "loading-wounds" to state.woundState!!.isLoadingWounds,
            "matching-running" to state.formAIState!!.isMatchingRunning,
            "assessment-loading" to state.assessmentState!!.isLoadingAssessments,
        ).filterValues { it }.keys.let {
            // No next round is prepared while matching is still running
            val outputState = if (state.formAIState!!.isMatchingRunning) {
                // setNextRoundState is not called here, so its names are only added once matching
                // has stopped.
                emptySet()
            } else {
                ai.tracer.withSpan("setNextRoundState") {
                    ai.setNextRoundState(state)
                }
            }
            outputState + it
        }
        return state.copy(isDirty = dirtyStates.isNotEmpty(), dirtyStates = dirtyStates)
    }
}
