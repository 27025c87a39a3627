/*
 * Adapts a flow of SDK speech-button view states into a flow of the Flutter-side state type,
 * converting each value only when it is collected.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.binding.flutter.FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewState
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(private val flow: Flow<SeniorCareSpeechButtonUiViewState>) : Flow<FlutterSeniorCareSpeechButtonUiViewState> {
    override suspend fun collect(downstream: FlowCollector<FlutterSeniorCareSpeechButtonUiViewState>) {
        // Each collect call subscribes to the source again, so nothing is shared or cached between
        // collectors.
        flow.collect(MappedFlowCollector(downstream))
    }
}
