package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

/**
 * This collector emits the State to the flow
 */
class HospitalFormStateCollector<T>(
    val collector: FlowCollector<HospitalFormAI.HospitalFormState?>,
    val formInstance: FormState,
    val formConfig: HospitalFormConfig,
    val selectedResidentId: String,
    val now: LocalDateTime,
    val index: Int,
) : FlowCollector<T> {

    /**
     * A null form is passed on as null, so combined lists skip it. The formInstance cast to Match
     * only runs for non-null forms and throws otherwise.
     */
    override suspend fun emit(value: T) {
        value as HospitalForm?
        collector.emit(
            value = value?.let { hospitalForm ->
                HospitalFormAI.HospitalFormState(
                    hospitalForm,
                    hospitalForm.validate(
                        formConfig,
                        selectedResidentId,
                        now,
                    ),
                    (formInstance as FormState.Match).isFilling,
                    index,
                    (formInstance as FormState.Match).focusPoint,
                    false,
                )
            }
        )
    }
}
