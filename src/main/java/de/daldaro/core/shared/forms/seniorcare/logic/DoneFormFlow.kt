/*
 * Adapts an upstream flow into a flow of Done forms paired with a Boolean flag. Each collect call
 * starts its own upstream collection through a new DoneFormCollector. Every such collection uses
 * the same form instance, config, duration and report.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DoneFormFlow<T>(
    private val flow: Flow<T>,
    private val formInstance: FormState.Match,
    private val measureConfig: MeasureConfig,
    private val duration: Double?,
    private val explanationReportForm: SeniorCareForm.CareReportForm?
) : Flow<Pair<SeniorCareForm.MeasureGroupForm.MeasureForm.Done, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<SeniorCareForm.MeasureGroupForm.MeasureForm.Done, Boolean>>) {
        flow.collect(DoneFormCollector(collector, formInstance, measureConfig, duration, explanationReportForm))
    }
}
