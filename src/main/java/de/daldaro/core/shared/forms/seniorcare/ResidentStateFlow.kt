/*
 * Wraps an upstream flow of consistent states so that every collection forwards them through a
 * ResidentStateCollector built with the held state.
 */
package de.daldaro.core.shared.forms.seniorcare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class ResidentStateFlow(
    private val flow: Flow<SeniorCareFormAI.ConsistentState>,
    private val state: SeniorCareFormAI.ConsistentState
) : Flow<SeniorCareFormAI.ConsistentState> {

    override suspend fun collect(collector: FlowCollector<SeniorCareFormAI.ConsistentState>) {
        // A new collector wrapper is created on each collect, so separate collectors never share
        // one.
        flow.collect(ResidentStateCollector(collector, state))
    }
}
