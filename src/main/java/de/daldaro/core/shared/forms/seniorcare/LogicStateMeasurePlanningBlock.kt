/*
 * Packages the inputs for one measure-planning run as a suspend block that takes a span and
 * returns the planning logic's flow of communication and state pairs.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.tracing.Span
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

private class LogicStateMeasurePlanningBlock(
    private val formAi: SeniorCareFormAI,
    private val exclusiveFormActive: Ref.BooleanRef,
    private val state: SeniorCareFormAI.ConsistentState,
) : suspend (Span) -> Flow<Pair<MeasurePlanningLogic.Communication, MeasurePlanningLogic.State>> {
    /**
     * exclusiveFormActive is read when the block is invoked, so a write through the shared
     * BooleanRef before then changes the value passed. formConfig must be non-null.
     */
    override suspend fun invoke(span: Span) = formAi.measurePlanningLogic.state(
        exclusiveFormActive.element,
        state.selectedResidentId,
        state.formConfig!!,
        state.context.isNewPlannedMeasure,
        state.promptConfiguration.measurePlanning,
        state.now,
    )
}
