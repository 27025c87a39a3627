/*
 * A cold flow that converts upstream ConsistentState values into active form AI states by routing
 * them through a SpecialMapCollector.
 */
package de.daldaro.sdk.hospital.formai

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.sdk.hospital.formai.HospitalFormAI.ConsistentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapFlow(
    private val flow: Flow<ConsistentState>,
) : Flow<FormAiState.Active<FormAIImpl.ConsistentInput<ConsistentState>>> {
    /**
     * A fresh collector wrapping the downstream collector is built on each collect.
     */
    override suspend fun collect(collector: FlowCollector<FormAiState.Active<FormAIImpl.ConsistentInput<ConsistentState>>>) {
        flow.collect(
            SpecialMapCollector(
                collector
            )
        )
    }
}
