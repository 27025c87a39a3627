/*
 * Submits the result state's resident session and, only if submission returns normally, runs the
 * close callback.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState

internal class SubmitResultSession(
    private val manager: SISConversationManager,
    private val state: SISConversationState,
    private val onClose: () -> Unit,
) {
    suspend operator fun invoke() {
        // Requires a Result state; the cast throws otherwise.
        val residentId = (state as SISConversationState.Result).residentId
        manager.submitSession(residentId)
        onClose()
    }
}
