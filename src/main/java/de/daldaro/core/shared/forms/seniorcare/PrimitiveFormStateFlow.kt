/*
 * Produces the primitive-form flow from a consistent state, taking the list of MeasureLogic claims
 * as input and passing it, with the form config, filters, time, prompts and language, to
 * primitiveFormLogic.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow

/**
 * Only formConfig is force-unwrapped here, so unlike the measure and note paths a null text does
 * not stop this call.
 */
internal suspend fun SeniorCareFormAI.observePrimitiveFormState(
    span: Span,
    exclusiveFormActive: Boolean,
    claimedForms: List<MeasureLogic.Communication.Claim>,
    state: SeniorCareFormAI.ConsistentState,
    userFormFilters: Map<FormIdentifier, UserFormFilter>,
): Flow<Pair<PrimitiveFormLogic.Communication, PrimitiveFormLogic.State>> =
    primitiveFormLogic.state(
        exclusiveFormActive,
        claimedForms,
        state.formConfig!!,
        userFormFilters,
        state.now,
        state.promptConfiguration,
        state.language,
    )
