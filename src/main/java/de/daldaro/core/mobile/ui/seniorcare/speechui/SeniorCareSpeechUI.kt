/*
 * Bridges senior care speech UI state and events to callers: a flow collector turns Close view
 * events into a close callback, a disposable effect result releases the handsfree speech
 * controller tied to a result id when the effect ends, and two flow extensions project screen
 * state onto its recording flag and its speech result.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Calls onClose once for every Close event it collects.
 */
private class CloseEventCollector(
    private val onClose: () -> Unit,
) : FlowCollector<SeniorCareSpeechUiViewEvent> {
    override suspend fun emit(value: SeniorCareSpeechUiViewEvent) {
        // Used as an expression so that an unmatched event fails instead of being ignored.
        return when (value) {
            SeniorCareSpeechUiViewEvent.Close -> onClose()
        }
    }
}

private class SpeechResultDisposable(
    private val viewModel: SeniorCareHandsfreeSpeechUiViewModel,
    private val resultId: String?,
    private val speechButtonRouting: SpeechButtonRouting,
) : DisposableEffectResult {
    override fun dispose() {
        // Releases the handsfree speech controller of this result when the effect is disposed.
        viewModel.viewModelScope.launch {
            // A null resultId still launches the coroutine but releases nothing.
            resultId?.also {
                speechButtonRouting.release(
                    SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItem(it),
                )
            }
        }
    }
}

/**
 * Maps each emitted screen state to its recording flag; equal consecutive values are not filtered
 * out.
 */
private val Flow<SeniorCareSpeechUiScreenState>.recording: Flow<Boolean>
    get() = map { it.isSpeechTextEditorRecording }

/**
 * Emits null whenever the screen state holds no speech result.
 */
private val Flow<SeniorCareSpeechUiScreenState>.speechResult: Flow<ProcessedResult?>
    get() = map { it.speechTextEditorSpeechResult }
