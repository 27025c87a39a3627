/*
 * Turns a flow of post-processed speech results into a flow of FlowState.Normal values by routing
 * collection through NormalStateCollector.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NormalStateFlow(
    private val flow: Flow<SeniorCareSpeechAndFormAI.SpeechPostProcessed>,
) : Flow<FlowState.Normal<SeniorCareSpeechAndFormAI.SpeechPostProcessed>> {
    override suspend fun collect(collector: FlowCollector<FlowState.Normal<SeniorCareSpeechAndFormAI.SpeechPostProcessed>>) {
        // Nothing is buffered, so each upstream emission is wrapped and forwarded in turn.
        flow.collect(NormalStateCollector(collector))
    }
}
