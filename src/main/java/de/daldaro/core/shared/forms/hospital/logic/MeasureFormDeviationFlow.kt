/*
 * Exposes a source flow of value lists as a cold flow of deviation and isFilling pairs. Each
 * collect call subscribes to the source anew and routes its lists through a new
 * MeasureFormDeviationCollector bound to the downstream collector.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MeasureFormDeviationFlow(
    private val source: Flow<List<Any?>>,
    private val logic: MeasureLogic,
    private val deviationFormInstance: FormState.Match,
    private val extraState: UserStateManagement.FormState<ExtraValue>,
    private val formConfig: HospitalFormConfig,
    private val measureConfig: MeasureConfig,
) : Flow<Pair<HospitalForm.MeasureGroupForm.MeasureForm.Deviation, Boolean>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<HospitalForm.MeasureGroupForm.MeasureForm.Deviation, Boolean>>,
    ) {
        // A new collector per collection keeps separate downstream collectors apart. Nothing is
        // buffered, so each source emission yields exactly one downstream emission. collect
        // returns only when the source completes, and exceptions from the source or the logic
        // reach the caller.
        source.collect(
            MeasureFormDeviationCollector(
                collector = collector,
                logic = logic,
                deviationFormInstance = deviationFormInstance,
                extraState = extraState,
                formConfig = formConfig,
                measureConfig = measureConfig,
            ),
        )
    }
}
