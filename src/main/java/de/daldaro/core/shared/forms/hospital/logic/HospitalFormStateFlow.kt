/*
 * Turns an untyped source flow into a flow of hospital form states by collecting the source
 * through a HospitalFormStateCollector. That collector gets the downstream collector plus the form
 * state, config, resident id, timestamp and index. These values are fixed when this flow is built,
 * so every collection uses the same values.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

class HospitalFormStateFlow(
    private val source: Flow<Any?>,
    private val formInstance: FormState,
    private val formConfig: HospitalFormConfig,
    private val selectedResidentId: String,
    private val now: LocalDateTime,
    private val index: Int,
) : Flow<HospitalFormAI.HospitalFormState?> {

    /**
     * Each call collects source anew with a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<HospitalFormAI.HospitalFormState?>) {
        source.collect(
            collector = HospitalFormStateCollector(
                collector = collector,
                formInstance = formInstance,
                formConfig = formConfig,
                selectedResidentId = selectedResidentId,
                now = now,
                index = index,
            )
        )
    }
}
