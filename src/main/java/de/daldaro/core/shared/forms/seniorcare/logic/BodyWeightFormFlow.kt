/*
 * Wraps a flow of computed Double results so that collecting it yields BodyWeightForm values.
 * Nothing runs until collect is called.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BodyWeightFormFlow(
    private val flow: Flow<FunctionCacheFlow.Result<Double>>,
    private val formInstance: FormState,
    private val formConfig: SeniorCareFormConfig
) : Flow<SeniorCareForm.BodyWeightForm> {
    override suspend fun collect(collector: FlowCollector<SeniorCareForm.BodyWeightForm>) {
        // Each collect call builds a fresh BodyWeightFormCollector, which receives the upstream
        // items in order, so concurrent downstream collectors never share a converter.
        flow.collect(
            BodyWeightFormCollector(
                collector = collector,
                formInstance = formInstance,
                formConfig = formConfig
            )
        )
    }
}
