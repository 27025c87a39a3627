/*
 * Wraps a downstream collector so each consistent state is forwarded with internalFormConfig set
 * to the sum of every sub-state's form config. This fills the field that GenericFormAiInputFlow
 * later asserts non-null.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic

import kotlinx.coroutines.flow.FlowCollector

internal class InternalFormConfigCollector(
    private val collector: FlowCollector<SeniorCareFormAI.ConsistentState>,
) : FlowCollector<SeniorCareFormAI.ConsistentState> {
    override suspend fun emit(value: SeniorCareFormAI.ConsistentState) {
        // Each sub-state is asserted non-null, so a partly built state throws NullPointerException
        // and nothing is emitted. The configs are combined left to right in the written order.
        value
            .copy(
                internalFormConfig =
                value.woundState!!.woundFormConfig +
                    value.woundCreationState!!.woundFormConfig +
                    value.assessmentState!!.assessmentFormConfig +
                    with(MeasureLogic) {
                        // The measure config is computed through MeasureLogic rather than read
                        // from a field.
                        value.measureState!!.getFormConfig()
                    } +
                    value.actionState!!.actionFormConfig +
                    value.noteState!!.noteFormConfig +
                    value.fixationState!!.fixationFormConfig +
                    value.primitiveFormState!!.primitiveFormConfig +
                    value.careReportState!!.careReportFormConfig +
                    value.adlState!!.adlFormsConfig +
                    value.measurePlanningState!!.measurePlanningFormConfig +
                    value.focusedChartingState!!.focusedChartingFormConfig +
                    value.painState!!.painFormConfig,
            ).also {
                collector.emit(it)
            }
    }
}
