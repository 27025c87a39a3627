/*
 * Does the same job as the handsfree item controller, but for the speech text editor attached to a
 * handsfree item. Each of the four flows comes from the manager's speechTextEditor-prefixed query,
 * keyed by the item's result id and fetched once at construction.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonControllerInterface
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting.SpeechControllerIdentifier
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow

internal class SeniorCareHandsfreeItemSpeechTextEditorController(
    manager: SeniorCareHandsfreeManager,
    identifier: SpeechControllerIdentifier
) : SpeechButtonControllerInterface {
    /**
     * Any other identifier subtype fails here with ClassCastException, so callers must route only
     * the handsfree item speech text editor subtype to this controller.
     */
    private val item =
        identifier as SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor
    override val speechStatus: Flow<Status> = manager.speechTextEditorSpeechStatus(item.resultId)
    override val speechResult: Flow<ProcessedResult> = manager.speechTextEditorSpeechResult(item.resultId)
    override val isRecording: Flow<Boolean> = manager.speechTextEditorIsRecording(item.resultId)
    override val amplitude: Flow<Int> = manager.speechTextEditorAmplitude(item.resultId)
}
