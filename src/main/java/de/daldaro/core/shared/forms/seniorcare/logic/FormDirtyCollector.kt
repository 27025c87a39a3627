package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every result becomes a body-weight form; T is not checked until the cast below.
 */
private class FormDirtyCollector<T>(
    private val downstream: FlowCollector<Pair<SeniorCareForm, Boolean>>,
    private val formInstance: FormState.Match,
    private val formConfig: SeniorCareFormConfig
) : FlowCollector<FunctionCacheFlow.Result<T>> {
    override suspend fun emit(value: FunctionCacheFlow.Result<T>) {
        // recompute the renderable form with the value of the inner flow
        val element = with(PrimitiveFormLogic) {
            // The cast throws unless the cached value is a non-null Double, whatever T is declared
            // as.
            SeniorCareForm.BodyWeightForm.fromFormInstance(
                formInstance,
                formConfig.bodyWeight!!,
                value.value as Double,
                formConfig.bodyHeight
            )
        }

        // A form is dirty while it is filling or when the cached result is dirty
        downstream.emit(
            element to (formInstance.isFilling || value.isDirty)
        )
    }
}
