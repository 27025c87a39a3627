/*
 * Collector that fills internalFormConfig by merging the form configs of all eight sub-states,
 * then forwards the copy downstream.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import kotlinx.coroutines.flow.FlowCollector

internal class InternalFormConfigMapCollector(
    private val collector: FlowCollector<HospitalFormAI.ConsistentState>,
) : FlowCollector<HospitalFormAI.ConsistentState> {
    override suspend fun emit(value: HospitalFormAI.ConsistentState) {
        collector.emit(
            value.copy(
                internalFormConfig = buildMap {
                    // Later putAll calls overwrite earlier keys, so on a clash careReport wins
                    // over primitiveForm, and so on back to wound. Every sub-state must already be
                    // set, or its !! throws.
                    putAll(value.woundState!!.woundFormConfig)
                    putAll(value.assessmentState!!.assessmentFormConfig)
                    putAll(with(MeasureLogic) { value.measureState!!.getFormConfig() })
                    putAll(value.actionState!!.actionFormConfig)
                    putAll(value.noteState!!.noteFormConfig)
                    putAll(value.fixationState!!.fixationFormConfig)
                    putAll(value.primitiveFormState!!.primitiveFormConfig)
                    putAll(value.careReportState!!.careReportFormConfig)
                },
            ),
        )
    }
}
