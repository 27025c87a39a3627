/*
 * Turns each computed Double result from an upstream flow into a BodyWeightForm and passes it
 * downstream, one output per input. It builds the form with the PrimitiveFormLogic helpers from
 * the shared form state and config.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.flow.FlowCollector

class BodyWeightFormCollector(
    private val collector: FlowCollector<SeniorCareForm.BodyWeightForm>,
    private val formInstance: FormState,
    private val formConfig: SeniorCareFormConfig
) : FlowCollector<FunctionCacheFlow.Result<Double>> {
    override suspend fun emit(value: FunctionCacheFlow.Result<Double>) {
        collector.emit(
            with(PrimitiveFormLogic) {
                // Each emission casts formInstance to FormState.Match and asserts that bodyWeight
                // is non-null, so if either precondition fails, emit throws.
                SeniorCareForm.BodyWeightForm.fromFormInstance(
                    formInstance as FormState.Match,
                    formConfig.bodyWeight!!,
                    value.value,
                    formConfig.bodyHeight
                )
            }
        )
    }
}
