/*
 * Asks the primitive form logic for its communication and state as a flow, using the value of the
 * shared exclusive-form flag, the claimed forms, the snapshot's form configuration and time, and
 * the user filters.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

class PrimitiveFormStateLambda(
    private val hospitalFormAI: HospitalFormAI,
    private val exclusiveFormActive: Ref.BooleanRef,
    private val claimedForms: List<MeasureLogic.Communication.Claim>,
    private val state: HospitalFormAI.ConsistentState,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
) {
    suspend operator fun invoke(span: Span): Flow<Pair<PrimitiveFormLogic.Communication, PrimitiveFormLogic.State>> {
        val logic = hospitalFormAI.primitiveFormLogic
        // The flag is read once per call; a later change to the shared box does not reach a flow
        // already requested.
        val exclusiveActive = exclusiveFormActive.element
        val list = claimedForms
        val formConfig = state.formConfig!!
        return logic.state(exclusiveActive, list, formConfig, userFormFilters, state.now)
    }
}
