/*
 * Wraps the conversation manager's start call as a plain suspending action, so it can be passed
 * around as a callback.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager

internal class SisRecordingStartListening(
    private val manager: SISConversationManager,
) : suspend () -> Unit {

    override suspend fun invoke() {
        manager.startListening()
    }
}
