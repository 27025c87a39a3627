/*
 * Turns cached body height results into body weight forms for a downstream collector. The factory
 * function and the class both cast each result's value to a body height. They hand it, with the
 * matched form instance and the body weight config, to the primitive form logic. The function
 * emits the form paired with a dirty flag, while the class emits the bare form.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.flow.FlowCollector

typealias BodyWeightPairCollector<T> = FlowCollector<Pair<HospitalForm, Boolean>>

internal fun <T> BodyWeightFormCollector(
    collector: BodyWeightPairCollector<*>,
    formInstance: FormState.Match,
    formConfig: HospitalFormConfig
) = FlowCollector<FunctionCacheFlow.Result<T>> {
    // The result value must be a body height; any other type makes this cast throw.
    val heightResult = it.value as VitalValue.BodyHeight
    // The paired flag is true when the form instance is filling or the cached result is dirty.
    collector.emit(
        PrimitiveFormLogic.buildBodyWeightFormFromFormInstance(
            formInstance,
            formConfig.bodyWeight,
            heightResult
        ) to (formInstance.isFilling() || it.isDirty)
    )
}

/**
 * Builds a body weight form from each body height result and emits it
 */

class BodyWeightFormCollector<T>(
    val collector: FlowCollector<HospitalForm.BodyWeightForm>,
    val formInstance: FormState,
    val formConfig: HospitalFormConfig,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as FunctionCacheFlow.Result<*>
        collector.emit(
            value = PrimitiveFormLogic.buildBodyWeightFormFromFormInstance(
                formInstance as FormState.Match,
                formConfig.bodyWeight,
                value.value as VitalValue.BodyHeight
            ),
        )
    }
}
