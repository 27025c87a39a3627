/*
 * Lets a ProcessedResult collector receive screen states, forwarding each state's
 * speechTextEditorSpeechResult as is.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.speech.session.ProcessedResult

import kotlinx.coroutines.flow.FlowCollector

internal class SpeechTextEditorResultCollector(
    private val collector: FlowCollector<ProcessedResult>,
) : FlowCollector<SeniorCareSpeechUiScreenState> {
    override suspend fun emit(value: SeniorCareSpeechUiScreenState) {
        // Emits once per upstream state, even if the result equals the previous one.
        collector.emit(value.speechTextEditorSpeechResult)
    }
}
