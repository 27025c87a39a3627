/*
 * Adapts a flow of untyped FlowState values for a FlowState<ProcessedResult> collector: each
 * Normal payload is converted from SpeechPostProcessed, and each Error is passed through
 * unchanged.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI.SpeechPostProcessed
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState

import kotlinx.coroutines.flow.FlowCollector

class MapStateCollector<T>(
    private val downstream: FlowCollector<FlowState<ProcessedResult>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a FlowState, or a Normal payload that is not SpeechPostProcessed,
        // fails here with ClassCastException.
        val state = value as FlowState<*>
        downstream.emit(
            when (state) {
                is FlowState.Normal<*> -> FlowState.Normal(
                    (state.state as SpeechPostProcessed).toProcessedResult(),
                )

                is FlowState.Error -> state
            },
        )
    }
}
