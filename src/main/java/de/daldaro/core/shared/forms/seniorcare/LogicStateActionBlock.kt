/*
 * Packages one consistent state and the user form filters as a suspend block that takes a span and
 * returns the action logic's communication and state pair.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic
import de.daldaro.core.shared.tracing.Span
import kotlin.Pair

private class LogicStateActionBlock(
    private val formAi: SeniorCareFormAI,
    private val state: SeniorCareFormAI.ConsistentState,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
) : suspend (Span) -> Pair<ActionLogic.Communication, ActionLogic.State> {
    /**
     * The state's text and formConfig must already be set: either one being null throws
     * NullPointerException when the block is invoked, not when it is constructed.
     */
    override suspend fun invoke(span: Span) = formAi.actionLogic.state(
        state.text!!,
        state.formConfig!!,
        state.promptConfiguration.action,
        state.language,
        userFormFilters,
    )
}
