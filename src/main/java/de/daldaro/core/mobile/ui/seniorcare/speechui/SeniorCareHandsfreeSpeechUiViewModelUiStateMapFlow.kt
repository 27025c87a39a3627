/*
 * Narrows a stream of per-result state maps to the form AI state of one result, whose id is fixed
 * at construction.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the [FormAiState] of the selected result, taken from each upstream map of states.
 */
internal class SeniorCareHandsfreeSpeechUiViewModelUiStateMapFlow(
    private val upstream: Flow<Map<String, FormAiState<out SeniorCareFormAI.OutputState>>>,
    private val selectedResultId: String,
) : Flow<FormAiState<out SeniorCareFormAI.OutputState>> {

    override suspend fun collect(collector: FlowCollector<FormAiState<out SeniorCareFormAI.OutputState>>) {
        upstream.collect{
            // Every upstream map must hold the selected id; if it is missing, error throws
            // IllegalStateException and collection ends, for example id c against keys a and b.
            collector.emit(it.getOrElse(selectedResultId) {
                error("No FormAI state for resultId $selectedResultId in SeniorCareHandsfreeSpeechUiViewModel")
            })
        }
    }
}
