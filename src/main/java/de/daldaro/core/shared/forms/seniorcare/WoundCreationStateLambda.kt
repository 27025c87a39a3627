/*
 * Wraps the wound creation logic's state call as a suspending function of a span. Form
 * configuration, time, the wound-creation flag, language and prompt configuration are all read
 * from the captured consistent state.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.ConsistentState
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow

private class WoundCreationStateLambda(
    private val formAI: SeniorCareFormAI,
    private val state: ConsistentState,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
) : suspend (Span) -> Flow<WoundCreationLogic.State> {
    override suspend fun invoke(span: Span): Flow<WoundCreationLogic.State> {
        // `formConfig!!` throws NullPointerException when the state has no form configuration, so
        // run this only once one is present.
        return formAI.woundCreationLogic.state(
            state.formConfig!!,
            userFormFilters,
            state.now,
            state.context.isWoundCreation,
            state.language,
            state.promptConfiguration
        )
    }
}
