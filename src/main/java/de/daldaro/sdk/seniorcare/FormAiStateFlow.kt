/*
 * Exposes a configuration flow as a flow of Active form-AI states. Each collect call collects the
 * source anew and maps every value through FormAiStateCollector, suspending as long as the source
 * does.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FormAiStateFlow(private val flow: Flow<DaldaroConfiguration>) : Flow<FormAiState.Active<SeniorCareFormAI.SeniorCareContext>> {
    override suspend fun collect(collector: FlowCollector<FormAiState.Active<SeniorCareFormAI.SeniorCareContext>>) {
        this.flow.collect(
            FormAiStateCollector(collector)
        )
    }
}
