/*
 * Merges several flows of form states into a flow of lists, and builds validated measure-group
 * form states from pairs of form and change flag. The list output starts only after every source
 * has emitted once, then re-emits the whole list whenever any source changes.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.datetime.LocalDateTime

private class MeasureFormStatesFlow(
    private vararg val flows: Flow<SeniorCareFormState>
) : Flow<List<SeniorCareFormState>> {
    /**
     * The list keeps the vararg order, so element i is the latest value of flows[i].
     */
    override suspend fun collect(collector: FlowCollector<List<SeniorCareFormState>>) {
        // combine the latest state of every flow and emit them as a list
        combine(*flows) {
            it.toList()
        }.collect(collector)
    }
    override suspend fun collect(collector: FlowCollector<SeniorCareFormAI.SeniorCareFormState>) {
        // Each emission pairs a form with a change flag, which becomes the state's dirty flag.
        flow.collect { (measureForm, changed) ->
            val annotatedForm = SeniorCareForm.MeasureGroupForm(activeMeasureGroup, measureForm)
            // True only if some initial selection has the active measure's id; an empty selection
            // gives false.
            val shouldStartWithMeasure = measureState.initialMeasureSelection
                .any { activeMeasureGroup.activeMeasureId == it.measure.measureId }
            val errors = annotatedForm.validate(
                formConfig = formConfig,
                selectedResidentId = selectedResidentId,
                now = now
            )
            val nextState = SeniorCareFormAI.SeniorCareFormState(
                annotatedForm,
                errors,
                changed,
                0,
                defaultFocusPoint,
                shouldStartWithMeasure
            )
            collector.emit(nextState)
        }
    }
}
