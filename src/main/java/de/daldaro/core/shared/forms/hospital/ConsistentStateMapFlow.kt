package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each cached form config result onto a copy of the given state.
internal class ConsistentStateMapFlow(
    private val flow: Flow<FunctionCacheFlow.Result<HospitalFormConfig?>>,
    private val state: HospitalFormAI.ConsistentState,
) : Flow<HospitalFormAI.ConsistentState> {
    /**
     * Each collection re-collects the cached flow and emits one copy per result, all derived from
     * the same captured state.
     */
    override suspend fun collect(collector: FlowCollector<HospitalFormAI.ConsistentState>) {
        flow.collect(FormConfigStateCollector(collector, state))
    }
}
