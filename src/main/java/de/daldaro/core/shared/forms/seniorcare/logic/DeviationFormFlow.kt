/*
 * Wraps an upstream flow so that collecting it yields pairs of a nullable Deviation and a Boolean
 * flag. The flow is cold: each collect call starts a new collection of the upstream flow through a
 * fresh DeviationFormCollector. That collector shares the given downstream collector and the same
 * form instances, state and configuration.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeviationFormFlow<T>(
    private val flow: Flow<T>,
    private val deviationFormInstance: FormState.Match,
    private val extraState: UserStateManagement.FormState<ExtraValue>,
    private val formConfig: SeniorCareFormConfig,
    private val measureConfig: MeasureConfig,
    private val measureGroupFormInstance: FormState.Match
) : Flow<Pair<SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation?, Boolean>>) {
        // Upstream values are mapped one at a time in the caller's coroutine, and collect returns
        // only when the upstream flow completes. Exceptions from upstream or from the mapping
        // reach the caller.
        flow.collect(
            DeviationFormCollector(
                collector,
                deviationFormInstance,
                extraState,
                formConfig,
                measureConfig,
                measureGroupFormInstance
            )
        )
    }
}
