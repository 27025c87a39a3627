/*
 * Turns an untyped source flow into a flow of body-weight forms. Collecting it collects the source
 * through a BodyWeightFormCollector, which gets the downstream collector, the form state and the
 * config.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BodyWeightFormFlow(
    private val source: Flow<Any?>,
    private val formInstance: FormState,
    private val formConfig: HospitalFormConfig
) : Flow<HospitalForm.BodyWeightForm?> {

    /**
     * Nothing is cached, so each collection starts a new collection of source.
     */
    override suspend fun collect(collector: FlowCollector<HospitalForm.BodyWeightForm?>) {
        source.collect(
            collector = BodyWeightFormCollector(
                collector = collector,
                formInstance = formInstance,
                formConfig = formConfig
            )
        )
    }
}
