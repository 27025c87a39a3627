/*
 * Builds a suspend function from a Span that maps each emission of the AI's matched-form-types
 * flow into consistent states, restarting that mapping whenever a newer emission arrives.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

@Suppress("UNCHECKED_CAST")
internal class FormConfigForResidentState(
    private val ai: SeniorCareFormAI,
    private val state: SeniorCareFormAI.ConsistentState
) : suspend (Span) -> Flow<SeniorCareFormAI.ConsistentState> {

    override suspend operator fun invoke(span: Span): Flow<SeniorCareFormAI.ConsistentState> {
        // transformLatest cancels the running inner transform as soon as the callback flow emits
        // again, so only the newest value's states reach the collector.
        return ai.matchedFormTypesForFormConfigCallback.transformLatest { FormConfigForResidentStateInnerFlatMap(ai, state).transform(this, it) }
    }
}
