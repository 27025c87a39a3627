/*
 * Turns each pair of an optional measure form and a speech-recognition flag into a complete
 * hospital form state and emits it to the wrapped collector. Only the incoming pair changes
 * between emissions; the group, patient, time, configuration and focus point come from the
 * constructor. One instance therefore belongs to a single measure group and time snapshot.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

internal class MeasureFormStateCollector(
    private val collector: FlowCollector<HospitalFormAI.HospitalFormState>,
    private val activeMeasureGroup: MeasureLogic.ActiveMeasureGroup,
    private val measureState: MeasureLogic.State,
    private val formConfig: HospitalFormConfig,
    private val selectedPatientId: String,
    private val now: LocalDateTime,
    private val defaultFocusPoint: FocusPoint,
) : FlowCollector<Pair<HospitalForm.MeasureGroupForm.MeasureForm?, Boolean>> {
    override suspend fun emit(value: Pair<HospitalForm.MeasureGroupForm.MeasureForm?, Boolean>) {
        val (measureForm, speechRecognitionReady) = value
        // A null measureForm is passed through as is, so a group form is still built and validated
        // when no measure form exists.
        val form = HospitalForm.MeasureGroupForm(activeMeasureGroup, measureForm)
        // The literal zero and defaultFocusPoint are the same for every emission; only the form,
        // its validation result and the readiness flag vary.
        collector.emit(
            HospitalFormAI.HospitalFormState(
                form,
                form.validate(formConfig, selectedPatientId, now),
                speechRecognitionReady,
                0,
                defaultFocusPoint,
                measureState.initialMeasureSelection.any {
                    activeMeasureGroup.activeMeasureId == it.measure.measureId
                },
            ),
        )
    }
}
