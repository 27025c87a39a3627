/*
 * A flow of active form AI inputs. Each collect subscribes to the source again, and every state is
 * wrapped through GenericFormAiInputCollector.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenericFormAiInputMap(
    private val source: Flow<HospitalFormAI.ConsistentState>
) : Flow<FormAiState.Active<FormAIImpl.ConsistentInput<HospitalFormAI.ConsistentState>>> {
    override suspend fun collect(collector: FlowCollector<FormAiState.Active<FormAIImpl.ConsistentInput<HospitalFormAI.ConsistentState>>>) {
        source.collect(GenericFormAiInputCollector(collector))
    }
}
