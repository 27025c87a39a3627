/*
 * Lets a Boolean collector receive screen states, passing on each state's
 * isSpeechTextEditorRecording flag, one value per state.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.FlowCollector

internal class SpeechTextEditorRecordingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<SeniorCareSpeechUiScreenState> {
    override suspend fun emit(value: SeniorCareSpeechUiScreenState) {
        collector.emit(value.isSpeechTextEditorRecording)
    }
}
