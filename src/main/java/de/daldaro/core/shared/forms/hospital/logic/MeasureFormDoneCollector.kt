/*
 * Builds one Done result for a measure form from each value list arriving upstream. The whole list
 * is combined with the excluded sub-measure ids, an optional duration and the remark, all read
 * from the form instance's slots, and paired with the instance's isFilling flag.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getTextOrNull
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import kotlinx.coroutines.flow.FlowCollector

class MeasureFormDoneCollector(
    private val collector: FlowCollector<Pair<HospitalForm.MeasureGroupForm.MeasureForm.Done, Boolean>>,
    private val formInstance: FormState.Match,
    private val logic: MeasureLogic,
    private val measureConfig: MeasureConfig,
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        // Slots are read on every emit, so each Done reflects the slot values at that moment. A
        // missing remark becomes an empty string.
        collector.emit(
            HospitalForm.MeasureGroupForm.MeasureForm.Done(
                value,
                formInstance.slots.getMultiDictionary(
                    MeasureLogic.SlotId.excludedSubMeasureIds,
                ),
                // The duration is only read when the measure has it enabled
                logic.getDurationIfEnabled(measureConfig)?.let {
                    // When getDurationIfEnabled returns null, this slot is never read and the
                    // duration is null. Otherwise that result is discarded and the slot's number,
                    // which may itself be null, is used.
                    formInstance.slots.getNumberOrNull(
                        MeasureLogic.SlotId.duration,
                    )
                },
                formInstance.slots.getTextOrNull(MeasureLogic.SlotId.remark) ?: "",
            ) to formInstance.isFilling,
        )
    }
}
