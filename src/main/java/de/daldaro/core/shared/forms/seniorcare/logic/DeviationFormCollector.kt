/*
 * Turns each upstream value, treated as a list of SeniorCareFormAI.SeniorCareFormState, into a
 * nullable Deviation paired with the deviation form instance's isFilling flag, and passes that
 * pair to a downstream collector. The form instances, extra state and configs are fixed at
 * construction. Each emit hands the list to MeasureLogic.buildDeviationFromResult and emits
 * exactly one pair downstream.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig

import kotlinx.coroutines.flow.FlowCollector

internal class DeviationFormCollector<T>(
    private val collector: FlowCollector<Pair<SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation?, Boolean>>,
    private val deviationFormInstance: FormState.Match,
    private val extraState: UserStateManagement.FormState<ExtraValue>,
    private val formConfig: SeniorCareFormConfig,
    private val measureConfig: MeasureConfig,
    private val measureGroupFormInstance: FormState.Match
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked because generic element types are erased: only the List type is
        // verified at runtime, so elements of another type would only fail later where they are
        // used.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<SeniorCareFormAI.SeniorCareFormState>
        val deviation = MeasureLogic.buildDeviationFromResult(
            deviationFormInstance,
            extraState,
            list,
            formConfig,
            measureConfig,
            measureGroupFormInstance
        )
        // isFilling is read on every emit rather than captured at construction, so the flag
        // reflects the instance at the moment each value arrives.
        collector.emit(deviation to deviationFormInstance.isFilling)
    }
}
