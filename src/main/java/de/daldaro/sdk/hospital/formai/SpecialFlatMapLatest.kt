/*
 * A suspend function object that forwards every value of an inner flow of active form AI states to
 * a given collector.
 */
package de.daldaro.sdk.hospital.formai

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.sdk.hospital.formai.HospitalFormAI.ConsistentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SpecialFlatMapLatest :
    suspend (
        FlowCollector<FormAiState.Active<FormAIImpl.ConsistentInput<ConsistentState>>>,
        Flow<FormAiState.Active<FormAIImpl.ConsistentInput<ConsistentState>>>,
    ) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<FormAiState.Active<FormAIImpl.ConsistentInput<ConsistentState>>>,
        value: Flow<FormAiState.Active<FormAIImpl.ConsistentInput<ConsistentState>>>,
    ) {
        // emitAll collects the inner flow to its end, so this call returns only after the inner
        // flow completes or is cancelled.
        collector.emitAll(value)
    }
}
