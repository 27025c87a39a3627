/*
 * Returns careReportLogic's followUpStates flow as is, so callers see the follow-up action lists
 * it emits.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow

internal suspend fun SeniorCareFormAI.observeFollowUpStates(
    span: Span,
): Flow<List<SeniorCareFollowUpAction>> =
    careReportLogic.followUpStates
