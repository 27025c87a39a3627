/*
 * Wraps an upstream flow of consistent states so that each collection sends its values through an
 * InternalFormConfigCollector built around the caller's collector.
 */
package de.daldaro.core.shared.forms.seniorcare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InternalFormConfigFlow(
    private val upstream: Flow<SeniorCareFormAI.ConsistentState>,
) : Flow<SeniorCareFormAI.ConsistentState> {
    override suspend fun collect(collector: FlowCollector<SeniorCareFormAI.ConsistentState>) {
        upstream.collect(InternalFormConfigCollector(collector))
    }
}
