/*
 * Builds the assessment state flow through stateForAssessments and forwards every state it emits
 * into the given collector. The call suspends until that flow completes, so the collector receives
 * the states in order.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.datetime.LocalDateTime

/**
 * Emits all states of [AssessmentFormLogic.stateForAssessments] for the latest assessments into [collector].
 */
@Suppress("LongParameterList")
internal suspend fun AssessmentFormLogic.collectAssessmentState(
    collector: FlowCollector<AssessmentFormLogic.State>,
    assessmentConfig: HospitalFormConfig.Assessment,
    claimedForms: List<HospitalForm>,
    userExcludedForms: List<HospitalForm>,
    initialAssessments: List<AssessmentConfig>,
    userIncludedForms: List<HospitalForm>,
    followUpActions: List<HospitalForm>,
    insertPainAssessmentFromConfigActive: Boolean,
    selectedResidentId: String,
    now: LocalDateTime,
    latestAssessments: List<AssessmentConfig>
) {
    // Arguments are positional, and latestAssessments goes sixth, ahead of followUpActions, unlike
    // the order of this function's parameters.
    val assessmentState =
        stateForAssessments(
            assessmentConfig,
            claimedForms,
            userExcludedForms,
            initialAssessments,
            userIncludedForms,
            latestAssessments,
            followUpActions,
            insertPainAssessmentFromConfigActive,
            selectedResidentId,
            now
        )
    // emitAll collects the whole state flow in this coroutine, so this call returns only after
    // that flow ends.
    collector.emitAll(assessmentState)
}
