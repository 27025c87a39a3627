/*
 * Discards the data-consent state's resident session and, only if that returns normally, runs the
 * close callback.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState

internal class DiscardDataConsentSession(
    private val manager: SISConversationManager,
    private val state: SISConversationState,
    private val onClose: () -> Unit,
) {
    suspend operator fun invoke() {
        // Any state other than DataConsent makes this cast throw.
        val residentId = (state as SISConversationState.DataConsent).residentId
        manager.discardSession(residentId)
        onClose()
    }
}
