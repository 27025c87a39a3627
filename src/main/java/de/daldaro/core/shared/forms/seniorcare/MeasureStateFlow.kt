/*
 * Builds the flow of measure results from a consistent state plus an already resolved fixation
 * state and follow-up list, so those two values must be computed before this is called.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow

/**
 * state.text and state.formConfig must both be set, since the !! throws a NullPointerException
 * before measureLogic.state runs if either is null.
 */
internal suspend fun SeniorCareFormAI.observeMeasureState(
    span: Span,
    exclusiveFormActive: Boolean,
    state: SeniorCareFormAI.ConsistentState,
    userFormFilters: Map<FormIdentifier, UserFormFilter>,
    fixationState: FixationLogic.State,
    followUpStates: List<SeniorCareFollowUpAction>,
): Flow<Pair<MeasureLogic.Communication, MeasureLogic.State>> =
    measureLogic.state(
        exclusiveFormActive,
        state.text!!,
        state.selectedResidentId,
        state.formConfig!!,
        userFormFilters,
        state.context.measureSelections,
        fixationState,
        state.residents,
        followUpStates,
        state.now,
        state.promptConfiguration,
        state.language,
    )
