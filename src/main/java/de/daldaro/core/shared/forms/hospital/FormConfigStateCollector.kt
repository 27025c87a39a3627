/*
 * Turns each cached form config result into a copy of the state and passes it on to the downstream
 * collector.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.flow.FlowCollector

internal class FormConfigStateCollector(
    private val collector: FlowCollector<HospitalFormAI.ConsistentState>,
    private val state: HospitalFormAI.ConsistentState,
) :
    FlowCollector<FunctionCacheFlow.Result<HospitalFormConfig?>> {
    override suspend fun emit(value: FunctionCacheFlow.Result<HospitalFormConfig?>) {
        collector.emit(
            state.copy(
                formConfig = value.value ?: state.inputFormConfig,
                isDirty = value.isDirty,
            )
        )
    }
}
