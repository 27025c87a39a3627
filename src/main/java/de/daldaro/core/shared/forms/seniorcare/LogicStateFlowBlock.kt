/*
 * Maps each user form filter emission through LatestFilterTransform with the given state, and
 * transformLatest cancels the work for an older filter value once a newer one arrives.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.ConsistentState
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

internal class LogicStateFlowBlock(
    private val ai: SeniorCareFormAI,
    private val state: ConsistentState,
) : suspend (Span) -> Flow<ConsistentState> {
    override suspend fun invoke(span: Span) =
        ai.userFormFilters.transformLatest(LatestFilterTransform(ai, state))
}
