/*
 * Exposes a source flow of value lists as a cold flow of Done and isFilling pairs, collecting the
 * source through a new MeasureFormDoneCollector on each collect call.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MeasureFormDoneFlow(
    private val source: Flow<List<Any?>>,
    private val formInstance: FormState.Match,
    private val logic: MeasureLogic,
    private val measureConfig: MeasureConfig,
) : Flow<Pair<HospitalForm.MeasureGroupForm.MeasureForm.Done, Boolean>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<HospitalForm.MeasureGroupForm.MeasureForm.Done, Boolean>>,
    ) {
        // This runs in the caller's coroutine and returns when the source completes. Each source
        // list yields one downstream pair.
        source.collect(
            MeasureFormDoneCollector(collector, formInstance, logic, measureConfig),
        )
    }
}
