/*
 * Gathers names of unsettled parts of a state, from its input flags and the next round
 * computation, and stores them with an overall dirty flag.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.tracing.withSpan

internal suspend fun SeniorCareFormAI.dirtyStates(
    state: SeniorCareFormAI.ConsistentState
): SeniorCareFormAI.ConsistentState {
    // Only names whose flag is true are kept; the !! calls throw if any of these sub-states is
    // null.
    val dirtyStatesFromInput = mapOf(
        "name-speech" to state.nameSpeechResult!!.isDirty,
        "form-config-for-resident" to state.isFormConfigForResidentDirty!!,
        "loading-measures" to state.measureState!!.isLoadingMeasures,
        "loading-wounds" to state.woundState!!.isLoadingWounds,
        "matching-running" to state.formAIState!!.isMatchingRunning,
        "assessment-loading" to state.assessmentState!!.isLoadingAssessments,
    )
        .filterValues { it }
        .keys

    val nextRoundDirtyStates = if (state.formAIState.isMatchingRunning) {
        // the next round state is not computed while matching is running
        emptySet()
    } else {
        tracer.withSpan("setNextRoundState") {
            setNextRoundState(state)
        }
    }

    val dirtyStates = nextRoundDirtyStates + dirtyStatesFromInput

    // The state is dirty when either set holds any name.
    return state.copy(
        isDirty = dirtyStates.isNotEmpty(),
        dirtyStates = dirtyStates,
    )
}
