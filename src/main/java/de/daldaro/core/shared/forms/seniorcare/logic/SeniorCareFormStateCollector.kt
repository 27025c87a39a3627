/*
 * Converts each incoming SeniorCareForm into a SeniorCareFormState. The state carries the form's
 * validation result against the config, resident id and timestamp. It also carries the filling
 * flag and focus point read from the shared form state, plus the fixed index.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

class SeniorCareFormStateCollector(
    private val collector: FlowCollector<SeniorCareFormState?>,
    private val formInstance: FormState,
    private val formConfig: SeniorCareFormConfig,
    private val selectedResidentId: String,
    private val now: LocalDateTime,
    private val index: Int
) : FlowCollector<SeniorCareForm?> {
    override suspend fun emit(value: SeniorCareForm?) {
        // A null form passes through as null without touching formInstance. The Match cast runs,
        // and can throw, only when a form arrives.
        val result = value?.run {
            // isFilling and focusPoint are read on each emit rather than at construction, so every
            // output reflects the form state's current values. This cast also smart-casts
            // formInstance for the next line.
            val isFilling = (formInstance as FormState.Match).isFilling
            val focusPoint = formInstance.focusPoint
            // The last argument is a constant false for every state built here, and index tags the
            // state with this source's fixed position.
            SeniorCareFormState(
                value,
                value.validate(
                    formConfig,
                    selectedResidentId,
                    now
                ),
                isFilling,
                index,
                focusPoint,
                false
            )
        }
        collector.emit(result)
    }
}
