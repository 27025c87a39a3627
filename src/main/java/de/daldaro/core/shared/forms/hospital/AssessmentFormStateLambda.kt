/*
 * Builds the assessment form state flow by passing the claimed forms, the current consistent
 * snapshot, the user filters, the follow-up actions and the primitive form's pain-assessment flag
 * into the assessment logic, and wires in the action logic's flow of speech-matched assessment
 * ids.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFollowUpAction
import de.daldaro.core.shared.forms.hospital.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow

class AssessmentFormStateLambda(
    private val hospitalFormAI: HospitalFormAI,
    private val claimedForms: List<MeasureLogic.Communication.Claim>,
    private val state: HospitalFormAI.ConsistentState,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
    private val followUpStates: List<HospitalFollowUpAction>,
    private val primitiveCommunication: PrimitiveFormLogic.Communication,
) {
    suspend operator fun invoke(span: Span): Flow<AssessmentFormLogic.State> {
        val logic = hospitalFormAI.assessmentFormLogic
        val list = claimedForms
        // Requires formConfig to be set on the snapshot; a null value throws NullPointerException
        // before the logic is called.
        val formConfig = state.formConfig!!
        // The logic's flow is returned directly, so collectors receive whatever the assessment
        // logic emits.
        return logic.state(
            claimedForms = list,
            formConfig = formConfig,
            userFormFilters = userFormFilters,
            initialAssessments = state.context.initialAssessments,
            followUpActions = followUpStates,
            insertPainAssessmentFromConfigActive = primitiveCommunication.insertPainAssessmentFromConfig,
            selectedResidentId = state.selectedPatientId,
            now = state.now,
            speechMatchedAssessmentIdsFlow = hospitalFormAI.actionLogic.speechMatchedAssessmentIdsFlow,
        )
    }
}
