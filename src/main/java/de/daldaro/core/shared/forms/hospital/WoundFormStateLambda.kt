/*
 * Asks the wound logic for its communication and state as a flow, feeding it the shared
 * exclusive-form flag, the claimed forms, the snapshot's text, form configuration, selected
 * patient, initial wounds and current time, plus the user filters.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.WoundLogic
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

class WoundFormStateLambda(
    private val hospitalFormAI: HospitalFormAI,
    private val exclusiveFormActive: Ref.BooleanRef,
    private val claimedForms: List<MeasureLogic.Communication.Claim>,
    private val state: HospitalFormAI.ConsistentState,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
) {
    suspend operator fun invoke(span: Span): Flow<Pair<WoundLogic.Communication, WoundLogic.State>> {
        val logic = hospitalFormAI.woundLogic
        // Read once per call, so the value at invoke time is what the wound logic sees.
        val exclusiveActive = exclusiveFormActive.element
        val list = claimedForms
        // Both text and formConfig must be set; either being null throws NullPointerException
        // before the logic runs.
        val text = state.text!!
        val formConfig = state.formConfig!!
        return logic.state(
            exclusiveFormActive = exclusiveActive,
            claimedForms = list,
            text = text,
            formConfig = formConfig,
            userFormFilters = userFormFilters,
            selectedResidentId = state.selectedPatientId,
            initialWounds = state.context.initialWounds,
            now = state.now,
        )
    }
}
