/*
 * Wraps an upstream flow of measure-form and readiness pairs so that collecting it yields hospital
 * form states instead. The flow is cold: nothing happens until collect is called. Each collect
 * starts a separate upstream collection through a new MeasureFormStateCollector, which maps every
 * value as it arrives.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

internal class MeasureFormStateFlow(
    private val flow: Flow<Pair<HospitalForm.MeasureGroupForm.MeasureForm?, Boolean>>,
    private val activeMeasureGroup: MeasureLogic.ActiveMeasureGroup,
    private val measureState: MeasureLogic.State,
    private val formConfig: HospitalFormConfig,
    private val selectedPatientId: String,
    private val now: LocalDateTime,
    private val defaultFocusPoint: FocusPoint,
) : Flow<HospitalFormAI.HospitalFormState> {
    override suspend fun collect(collector: FlowCollector<HospitalFormAI.HospitalFormState>) {
        // Values are mapped and emitted one by one in upstream order, on the caller's coroutine;
        // an upstream exception propagates out of this collect unchanged.
        flow.collect(
            collector = MeasureFormStateCollector(
                collector = collector,
                activeMeasureGroup = activeMeasureGroup,
                measureState = measureState,
                formConfig = formConfig,
                selectedPatientId = selectedPatientId,
                now = now,
                defaultFocusPoint = defaultFocusPoint,
            ),
        )
    }
}
