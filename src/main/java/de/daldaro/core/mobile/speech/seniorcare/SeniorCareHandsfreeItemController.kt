/*
 * Exposes one handsfree item of the senior-care handsfree manager as a speech button controller.
 * The constructor casts the identifier and asks the manager once for the status, result, recording
 * and amplitude flows. All four use the same result id, so every stream describes the same item.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonControllerInterface
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting.SpeechControllerIdentifier
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow

internal class SeniorCareHandsfreeItemController(
    manager: SeniorCareHandsfreeManager,
    identifier: SpeechControllerIdentifier
) : SpeechButtonControllerInterface {
    /**
     * Throws ClassCastException when the controller is built if any other identifier subtype is
     * passed; the controller collector only passes handsfree items here.
     */
    private val item = (identifier as SpeechControllerIdentifier.HandsfreeItem)
    override val speechStatus: Flow<Status> = manager.speechStatus(item.resultId)
    override val speechResult: Flow<ProcessedResult> = manager.speechResult(item.resultId)
    override val isRecording: Flow<Boolean> = manager.isRecording(item.resultId)
    override val amplitude: Flow<Int> = manager.amplitude(item.resultId)
}
