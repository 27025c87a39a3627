/*
 * Produces the wound-development flow from a consistent state, the MeasureLogic claims and the
 * context's initial wounds, handing only the woundDevelopment part of the prompt configuration to
 * woundDevelopmentLogic.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundDevelopmentLogic
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow

internal suspend fun SeniorCareFormAI.observeWoundDevelopmentState(
    span: Span,
    exclusiveFormActive: Boolean,
    claimedForms: List<MeasureLogic.Communication.Claim>,
    state: SeniorCareFormAI.ConsistentState,
    userFormFilters: Map<FormIdentifier, UserFormFilter>,
): Flow<Pair<WoundDevelopmentLogic.Communication, WoundDevelopmentLogic.State>> {
    // text and formConfig must both be set, as each !! throws a NullPointerException when its
    // value is null.
    return woundDevelopmentLogic.state(
        exclusiveFormActive,
        claimedForms,
        state.text!!,
        state.formConfig!!,
        userFormFilters,
        state.selectedResidentId,
        state.context.initialWounds,
        state.now,
        state.promptConfiguration.woundDevelopment,
        state.language,
    )
}
