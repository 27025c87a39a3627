/*
 * Unwraps a flow of cached function results into a flow of their config values, forwarding each
 * one in order without filtering.
 */
package de.daldaro.sdk.hospital.formai

import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class HospitalFormAIConfigFlow(
    private val source: Flow<FunctionCacheFlow.Result<InternalGenericHospitalFormConfig>>,
) : Flow<InternalGenericHospitalFormConfig> {
    override suspend fun collect(collector: FlowCollector<InternalGenericHospitalFormConfig>) {
        source.collect {
            // Emits from inside the source's collector, so cancellation passes straight through.
            collector.emit(it.value)
        }
    }
}
