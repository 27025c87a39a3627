/*
 * Turns each list of mixed values from an upstream flow into a deviation result for one measure.
 * The list is narrowed to its HospitalFormAI.HospitalFormState entries and handed, with a fixed
 * form instance, extra state and configs, to MeasureLogic.getMeasureDeviationFromResult. The
 * result is emitted downstream paired with the instance's isFilling flag.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import kotlinx.coroutines.flow.FlowCollector

class MeasureFormDeviationCollector(
    private val collector: FlowCollector<Pair<HospitalForm.MeasureGroupForm.MeasureForm.Deviation, Boolean>>,
    private val logic: MeasureLogic,
    private val deviationFormInstance: FormState.Match,
    private val extraState: UserStateManagement.FormState<ExtraValue>,
    private val formConfig: HospitalFormConfig,
    private val measureConfig: MeasureConfig,
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        // isFilling is read on every emit, so each pair carries the value current when that list
        // arrived. Nulls and entries of other types are dropped before the logic sees the list.
        collector.emit(
            logic.getMeasureDeviationFromResult(
                deviationFormInstance,
                extraState,
                value.filterIsInstance<HospitalFormAI.HospitalFormState>(),
                formConfig,
                measureConfig,
            ) to deviationFormInstance.isFilling,
        )
    }
}
