/*
 * Exposes a speech text editor manager as a speech button controller. Recording and amplitude pass
 * straight through from the manager. Status and result are both built on the manager's speechText
 * flow.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonControllerInterface
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow

internal class SeniorCareSpeechTextEditorController(
    manager: SpeechTextEditorManager
) : SpeechButtonControllerInterface {
    override val speechStatus: Flow<Status> = SpeechStatusFlow(manager.speechText)
    override val speechResult: Flow<ProcessedResult> = SpeechResultFlow(manager.speechText)
    override val isRecording: Flow<Boolean> = manager.isRecording
    override val amplitude: Flow<Int> = manager.amplitude
}
