/*
 * Turns each focused charting state arriving from upstream into a full consistent state and passes
 * it downstream. The collector is built with a fixed snapshot of every other logic state plus a
 * base consistent state. On each emission it copies that base with all snapshots and the new
 * focused state filled in, so between emitted values only the focused charting part and the
 * standalone fixation state can differ. The standalone fixation state is computed from the claimed
 * forms on every emission rather than being captured once.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.ConsistentState
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.CareReportLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FocusedChartingLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PainLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundDevelopmentLogic
import de.daldaro.core.shared.forms.seniorcare.logic.adl.AdlFormsLogic
import kotlinx.coroutines.flow.FlowCollector

// Combines each focused charting state with the other logic states into a new consistent state.
internal class MappedConsistentStateCollector(
    private val collector: FlowCollector<ConsistentState>, private val formAI: SeniorCareFormAI,
    private val claimedForms: List<MeasureLogic.Communication.Claim>, private val state: ConsistentState,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>, private val primitiveState: PrimitiveFormLogic.State,
    private val measureState: MeasureLogic.State, private val woundState: WoundDevelopmentLogic.State,
    private val woundCreationState: WoundCreationLogic.State, private val fixationState: FixationLogic.State,
    private val assessmentState: AssessmentFormLogic.State, private val actionState: ActionLogic.State,
    private val noteState: NoteFormLogic.State, private val careReportState: CareReportLogic.State,
    private val measurePlanningState: MeasurePlanningLogic.State, private val painState: PainLogic.State,
    private val adlState: AdlFormsLogic.State,
) : FlowCollector<FocusedChartingLogic.State> {
    override suspend fun emit(value: FocusedChartingLogic.State): Unit {
        val focusedState = value
        // `copy` keeps every base field not named here, such as form configuration, context and
        // time, so those stay as they were when the collector was built.
        val newState = state.copy(
            userFormFilters = userFormFilters,
            primitiveFormState = primitiveState,
            measureState = measureState,
            woundState = woundState,
            woundCreationState = woundCreationState,
            fixationState = fixationState,
            fixationStandaloneState = formAI.fixationLogic.standaloneState(claimedForms),
            assessmentState = assessmentState,
            actionState = actionState,
            noteState = noteState,
            careReportState = careReportState,
            measurePlanningState = measurePlanningState,
            painState = painState,
            adlState = adlState,
            focusedChartingState = focusedState
        )
        // `emit` suspends until the downstream collector has handled the state, so the next
        // upstream value is not processed until this one is done.
        collector.emit(newState)
    }
}
