/*
 * Flow wrapper that sends each upstream ConsistentState through InternalFormConfigMapCollector, so
 * every value carries the merged internalFormConfig.
 */
package de.daldaro.core.shared.forms.hospital

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InternalFormConfigMap(
    private val flow: Flow<HospitalFormAI.ConsistentState>,
) : Flow<HospitalFormAI.ConsistentState> {
    override suspend fun collect(collector: FlowCollector<HospitalFormAI.ConsistentState>) {
        flow.collect(InternalFormConfigMapCollector(collector))
    }
}
