/*
 * Adapts a flow of focused charting states into a flow of consistent states by wrapping each
 * downstream collector in a MappedConsistentStateCollector that carries the same snapshots.
 * Nothing runs until collect is called, and each collect call collects the upstream flow again, so
 * each collector gets its own sequence of mapped states. Ordering, suspension and cancellation
 * come straight from the upstream flow, because values are mapped one at a time inside its
 * collect.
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedConsistentStateFlow(
    private val flow: Flow<FocusedChartingLogic.State>, private val formAI: SeniorCareFormAI,
    private val claimedForms: List<MeasureLogic.Communication.Claim>, private val state: ConsistentState,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>, private val primitiveState: PrimitiveFormLogic.State,
    private val measureState: MeasureLogic.State, private val woundState: WoundDevelopmentLogic.State,
    private val woundCreationState: WoundCreationLogic.State, private val fixationState: FixationLogic.State,
    private val assessmentState: AssessmentFormLogic.State, private val actionState: ActionLogic.State,
    private val noteState: NoteFormLogic.State, private val careReportState: CareReportLogic.State,
    private val measurePlanningState: MeasurePlanningLogic.State, private val painState: PainLogic.State,
    private val adlState: AdlFormsLogic.State,
) : Flow<ConsistentState> {
    override suspend fun collect(collector: FlowCollector<ConsistentState>): Unit {
        // The arguments must match the collector's constructor order; each state parameter has a
        // distinct type, so swapping two of them fails to compile rather than silently mixing
        // states.
        flow.collect(
            MappedConsistentStateCollector(collector, formAI, claimedForms, state, userFormFilters, primitiveState, measureState, woundState, woundCreationState, fixationState, assessmentState, actionState, noteState, careReportState, measurePlanningState, painState, adlState)
        )
    }
}
