/*
 * Adapts a collector of Active form-AI states so it can receive DaldaroConfiguration values. It
 * builds one Active state per configuration and emits it downstream in arrival order.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureSelection
import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import kotlinx.coroutines.flow.FlowCollector

class FormAiStateCollector(
    private val collector: FlowCollector<FormAiState.Active<SeniorCareFormAI.SeniorCareContext>>
) : FlowCollector<DaldaroConfiguration> {
    override suspend fun emit(value: DaldaroConfiguration) {
        // Only selectedResidentId and isResidentSelectionEnabled are read from the configuration.
        // The three lists start empty and the four remaining booleans are always false, so nothing
        // from an earlier emission is carried over.
        this.collector.emit(
            FormAiState.Active(
                SeniorCareFormAI.SeniorCareContext(
                    value.selectedResidentId,
                    emptyList<WoundConfig>(),
                    emptyList<AssessmentConfig>(),
                    emptyList<MeasureSelection>(),
                    false,
                    value.isResidentSelectionEnabled,
                    false,
                    false,
                    false
                )
            )
        )
    }
}
