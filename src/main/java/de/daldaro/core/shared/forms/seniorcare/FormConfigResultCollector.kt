/*
 * Adapts form config cache results into consistent states for a downstream collector.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.flow.FlowCollector

internal class FormConfigResultCollector(
    private val downstream: FlowCollector<SeniorCareFormAI.ConsistentState>,
    private val state: SeniorCareFormAI.ConsistentState,
) : FlowCollector<FunctionCacheFlow.Result<SeniorCareFormConfig?>> {
    override suspend fun emit(
        value: FunctionCacheFlow.Result<SeniorCareFormConfig?>
    ) {
        downstream.emit(
            state.copy(
                formConfig = value.value ?: state.inputFormConfig,
                isFormConfigForResidentDirty = value.isDirty,
            )
        )
    }
}
