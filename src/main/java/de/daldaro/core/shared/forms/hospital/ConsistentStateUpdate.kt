/*
 * Merges one round of per-logic results into a new consistent snapshot. The constructor holds the
 * states and communications already produced upstream. Invoking it with the wound pair and the
 * assessment state derives the exclusive flag and the fallback decision, computes the care report
 * state from them, adds the fixation standalone state and copies all of these into the snapshot.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.logic.ActionLogic
import de.daldaro.core.shared.forms.hospital.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.hospital.logic.FixationLogic
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.NoteFormLogic
import de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.hospital.logic.WoundLogic
import kotlin.jvm.internal.Ref

class ConsistentStateUpdate(
    private val exclusiveFormActive: Ref.BooleanRef,
    private val actionCommunication: ActionLogic.Communication,
    private val noteCommunication: NoteFormLogic.Communication,
    private val measureCommunication: MeasureLogic.Communication,
    private val hospitalFormAI: HospitalFormAI,
    private val claimedForms: List<MeasureLogic.Communication.Claim>,
    private val primitiveCommunication: PrimitiveFormLogic.Communication,
    private val consistentState: HospitalFormAI.ConsistentState,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
    private val primitiveState: PrimitiveFormLogic.State,
    private val measureState: MeasureLogic.State,
    private val fixationState: FixationLogic.State,
    private val actionState: ActionLogic.State,
    private val noteState: NoteFormLogic.State,
) {
    suspend operator fun invoke(
        pair: Pair<WoundLogic.Communication, WoundLogic.State>,
        assessmentState: AssessmentFormLogic.State,
    ): HospitalFormAI.ConsistentState {
        val communication = pair.first
        val woundState = pair.second
        // Exclusive if either the shared flag or the assessment state says so, e.g. false from the
        // flag and true from the assessment gives true. The box is read at call time, so earlier
        // writes to it are picked up.
        val exclusive = exclusiveFormActive.element || assessmentState.exclusiveFormActive
        // The fallback care report is shown only if every logic asks for it
        val showFallback = actionCommunication.shouldShowFallbackCareReport &&
                noteCommunication.shouldShowFallbackCareReport &&
                measureCommunication.shouldShowFallbackCareReport &&
                communication.shouldShowFallbackCareReport
        val logic = hospitalFormAI.careReportLogic
        val list = claimedForms
        val needCareReport = primitiveCommunication.needCareReport
        // formConfig must be non-null, otherwise this throws NullPointerException.
        val formConfig = consistentState.formConfig!!
        // The care report is computed last because it depends on both the merged exclusive flag
        // and the fallback decision above.
        val careReportState = logic.state(
            exclusiveFormActive = exclusive,
            claimedForms = list,
            needCareReport = needCareReport,
            defaultCareReport = showFallback,
            formConfig = formConfig,
            userFormFilters = userFormFilters,
            now = consistentState.now
        )
        val standaloneState = hospitalFormAI.fixationLogic.standaloneState(claimedForms)
        // copy keeps every field not listed, such as text, now and formConfig, from the incoming
        // snapshot and replaces only the per-logic states.
        return consistentState.copy(
            userFormFilters = userFormFilters,
            primitiveFormState = primitiveState,
            measureState = measureState,
            woundState = woundState,
            fixationState = fixationState,
            fixationStandaloneState = standaloneState,
            assessmentState = assessmentState,
            actionState = actionState,
            noteState = noteState,
            careReportState = careReportState,
        )
    }
}
