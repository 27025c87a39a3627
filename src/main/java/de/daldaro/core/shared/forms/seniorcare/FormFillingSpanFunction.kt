/*
 * Runs senior-care form filling with focus points for the state's selected resident, returning the
 * streamed slot states per form.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.tracing.Span
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime

/**
 * Binds all filling inputs at construction, so invoke needs only the span.
 */
class FormFillingSpanFunction(
    private val ai: SeniorCareFormAI,
    private val text: List<String>,
    private val formConfig: FormConfig,
    private val focusPoints: Map<FormId, List<FocusPoint?>>,
    private val externalState: SeniorCareFormAI.ConsistentState,
    private val now: LocalDateTime,
) {
    suspend operator fun invoke(
        span: Span,
    ): Flow<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>?>>> = ai.seniorCareFormFilling.fillFormsWithFocusPoints(
        text = text,
        formConfig = formConfig,
        focusPoints = focusPoints,
        resident = externalState.residents.find {
            it.id == externalState.selectedResidentId
        },
        now = now,
        groupOfferingPrompts = externalState.promptConfiguration.groupOfferings,
    )
}
