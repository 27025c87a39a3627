package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

/**
 * Turns each (measure form, changed flag) pair from the source into one form state, in order. Each
 * collect re-collects the source.
 */
class MeasureFormStatesFlow(
    private val flow: Flow<Pair<SeniorCareForm.MeasureGroupForm.MeasureForm, Boolean>>,
    private val activeMeasureGroup: MeasureLogic.ActiveMeasureGroup,
    private val measureState: MeasureLogic.State,
    private val formConfig: SeniorCareFormConfig,
    private val selectedResidentId: String,
    private val now: LocalDateTime,
    private val defaultFocusPoint: FocusPoint
) : Flow<SeniorCareFormAI.SeniorCareFormState> {
    
    override suspend fun collect(collector: FlowCollector<SeniorCareFormAI.SeniorCareFormState>) {
        flow.collect { (measureForm, changed) ->
            val annotatedForm = SeniorCareForm.MeasureGroupForm(activeMeasureGroup, measureForm)
            // Marks the state as suggested only when the active measure is in the initial
            // selection. An empty selection always gives false.
            val shouldStartWithMeasure = measureState.initialMeasureSelection
                .any { activeMeasureGroup.activeMeasureId == it.measure.measureId }
            val errors = annotatedForm.validate(
                formConfig = formConfig,
                selectedResidentId = selectedResidentId,
                now = now
            )
            val nextState = SeniorCareFormAI.SeniorCareFormState(
                form = annotatedForm,
                errors = errors,
                changed = changed,
                instructionHashCode = 0,
                defaultFocusPoint = defaultFocusPoint,
                suggested = shouldStartWithMeasure
            )
            // One state is emitted per source element, so back-pressure from the collector reaches
            // the source.
            collector.emit(nextState)
        }
    }
}
