/*
 * Asks the manager to retry speech prediction for the result state's resident.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState

import kotlinx.coroutines.CoroutineScope

internal class RetrySpeechPredictionSession(
    private val manager: SISConversationManager,
    private val state: SISConversationState.Result,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The Result type guarantees residentId without the runtime cast the discard sessions use.
        val residentId = state.residentId
        manager.retrySpeechPrediction(residentId)
    }
}
