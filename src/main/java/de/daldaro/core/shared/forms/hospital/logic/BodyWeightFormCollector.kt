package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.util.FunctionCacheFlow

import kotlinx.coroutines.flow.FlowCollector

typealias BodyWeightFormCollector<T> = FlowCollector<Pair<HospitalForm, Boolean>>

internal fun <T> BodyWeightFormCollector(
    collector: BodyWeightFormCollector<*>,
    formInstance: FormState.Match,
    formConfig: HospitalFormConfig
) = FlowCollector<FunctionCacheFlow.Result<T>> {
    // The cast throws ClassCastException unless the cached value is a BodyHeight.
    val heightResult = it.value as VitalValue.BodyHeight
    // The flag is true when the instance is still filling or the cached result is dirty.
    collector.emit(
        PrimitiveFormLogic.buildBodyWeightFormFromFormInstance(
            formInstance,
            formConfig.bodyWeight,
            heightResult
        ) to (formInstance.isFilling() || it.isDirty)
    )
}
