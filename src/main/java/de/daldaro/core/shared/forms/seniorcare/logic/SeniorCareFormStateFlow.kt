/*
 * Wraps a flow of optional forms so that collecting it yields optional SeniorCareFormState values.
 * Each form goes to a SeniorCareFormStateCollector built with this flow's config, resident id,
 * timestamp and index.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

class SeniorCareFormStateFlow(
    private val flow: Flow<SeniorCareForm?>,
    private val formInstance: FormState,
    private val formConfig: SeniorCareFormConfig,
    private val selectedResidentId: String,
    private val now: LocalDateTime,
    private val index: Int
) : Flow<SeniorCareFormState?> {
    override suspend fun collect(collector: FlowCollector<SeniorCareFormState?>) {
        // now is fixed when this flow is built, so every validation, across repeated collects,
        // uses that same timestamp rather than the current time.
        flow.collect(
            SeniorCareFormStateCollector(
                collector = collector,
                formInstance = formInstance,
                formConfig = formConfig,
                selectedResidentId = selectedResidentId,
                now = now,
                index = index
            )
        )
    }
}
