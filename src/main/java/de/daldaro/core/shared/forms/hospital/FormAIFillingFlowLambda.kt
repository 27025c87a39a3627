/*
 * Starts form filling for one request and returns the resulting flow of per-form slot states. It
 * passes the text, form config, focus points, the selected patient and the current time to the
 * hospital form filling service.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.tracing.Span
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime

/**
 * Holds every input of one filling call, so the call can be made later through invoke.
 */
internal class FormAIFillingFlowLambda(
    private val hospitalFormAI: HospitalFormAI,
    private val text: List<String>,
    private val formConfig: FormConfig,
    private val focusPoints: Map<FormId, List<FocusPoint>>,
    private val externalState: HospitalFormAI.ConsistentState,
    private val now: LocalDateTime,
) {
    /**
     * The patient passed on is the first in externalState.patients whose id equals
     * selectedPatientId, or null when none matches.
     */
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") span: Span,
    ): Flow<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>?>>> =
        hospitalFormAI.hospitalFormFilling.fillFormsWithFocusPoints(
            text,
            formConfig,
            focusPoints,
            externalState.patients.firstOrNull { it.id == externalState.selectedPatientId },
            now,
        )
}
