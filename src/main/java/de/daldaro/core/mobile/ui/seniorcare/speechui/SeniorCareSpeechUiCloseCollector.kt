/*
 * Turns view events into a plain callback, calling onClose whenever a Close event is emitted.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.FlowCollector

private class SeniorCareSpeechUiCloseCollector(
    private val onClose: () -> Unit,
) : FlowCollector<SeniorCareSpeechUiViewEvent> {
    override suspend fun emit(value: SeniorCareSpeechUiViewEvent) {
        when (value) {
            SeniorCareSpeechUiViewEvent.Close -> onClose()
        }
    }
}
