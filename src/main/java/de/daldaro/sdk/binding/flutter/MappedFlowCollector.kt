/*
 * Forwards each SDK speech-button state to a downstream collector after converting it with
 * fromViewState, one value at a time and in source order.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.binding.flutter.FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewState
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewState
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlowCollector(private val downstream: FlowCollector<FlutterSeniorCareSpeechButtonUiViewState>) : FlowCollector<SeniorCareSpeechButtonUiViewState> {
    override suspend fun emit(value: SeniorCareSpeechButtonUiViewState) {
        // This call suspends until the downstream collector accepts the value, so a slow consumer
        // pauses the source.
        downstream.emit(FlutterSeniorCareSpeechButtonUiViewState.fromViewState(value))
    }

}
