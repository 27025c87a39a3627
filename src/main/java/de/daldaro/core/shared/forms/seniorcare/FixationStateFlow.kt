/*
 * Turns a consistent form-AI state into the flow of fixation results by handing its config,
 * resident, time, prompt and language fields to fixationLogic.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow

internal suspend fun SeniorCareFormAI.observeFixationState(
    span: Span,
    state: SeniorCareFormAI.ConsistentState,
    userFormFilters: Map<FormIdentifier, UserFormFilter>,
): Flow<FixationLogic.State> {
    // formConfig must be set before this is called, since the !! throws a NullPointerException
    // when it is null.
    return fixationLogic.state(
        state.formConfig!!,
        userFormFilters,
        state.selectedResidentId,
        state.now,
        state.promptConfiguration,
        state.language,
    )
}
