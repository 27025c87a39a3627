/*
 * Wraps the assessment form logic's state call as a suspending function of a tracing span, so it
 * fits wherever a `suspend (Span) -> Flow` is expected. The claimed forms, filters and follow-up
 * actions are passed in directly, while every other input is read from the captured consistent
 * state when the function is invoked.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.ConsistentState
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow

private class AssessmentStateLambda(
    private val formAI: SeniorCareFormAI, private val claimedForms: List<MeasureLogic.Communication.Claim>,
    private val state: ConsistentState, private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
    private val followUpStates: List<SeniorCareFollowUpAction>,
) : suspend (Span) -> Flow<AssessmentFormLogic.State> {
    override suspend fun invoke(span: Span): Flow<AssessmentFormLogic.State> {
        // `formConfig!!` throws NullPointerException if the state has no form configuration, so
        // invoke this only once one is set; the initial assessments come from the state's context.
        return formAI.assessmentFormLogic.state(claimedForms, state.formConfig!!, userFormFilters,
            state.context.initialAssessments, followUpStates, state.selectedResidentId, state.now,
            state.promptConfiguration.assessment)
    }
}
