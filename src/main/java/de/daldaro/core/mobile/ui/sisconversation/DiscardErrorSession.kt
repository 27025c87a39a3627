/*
 * Discards the error state's resident session without running any close callback afterwards.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState

internal class DiscardErrorSession(
    private val manager: SISConversationManager,
    private val state: SISConversationState,
) {
    suspend operator fun invoke() {
        // Throws ClassCastException unless the state passed in is SISConversationState.Error.
        val residentId = (state as SISConversationState.Error).residentId
        manager.discardSession(residentId)
    }
}
