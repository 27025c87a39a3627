/*
 * Turns a map of results into a stream of per-key output-state maps. It does this by applying
 * OutputStateSelector through mapValuesAndCombine and forwarding the outcome.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class OutputStateFlatMapper :
    suspend (
        FlowCollector<Map<String, FormAiState<SeniorCareFormAI.OutputState>>>,
        Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>
    ) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Map<String, FormAiState<SeniorCareFormAI.OutputState>>>,
        map: Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>
    ) {
        // The collector receives every map the combined flow produces. The call returns only once
        // that flow completes or is cancelled.
        collector.emitAll(
            map.mapValuesAndCombine(
                OutputStateSelector
            )
        )
    }
}
