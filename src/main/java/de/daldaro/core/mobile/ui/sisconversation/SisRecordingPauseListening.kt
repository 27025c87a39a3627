/*
 * Wraps the conversation manager's pause call as a plain suspending action, so it can be handed to
 * UI code as a callback.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager

internal class SisRecordingPauseListening(
    private val manager: SISConversationManager,
) : suspend () -> Unit {

    /**
     * Each call forwards straight to the manager, with no extra checks and no state kept here.
     */
    override suspend fun invoke() {
        manager.pauseListening()
    }
}
