/*
 * Binds a manager and a result state into a suspending action that withdraws the submission of
 * that state's resident session.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState

internal class SisSubmittedUnsubmitSession(
    private val manager: SISConversationManager,
    private val state: SISConversationState.Result,
) : suspend () -> Unit {

    /**
     * Uses the resident id of the state captured at construction, not any newer state.
     */
    override suspend fun invoke() {
        manager.unsubmitSession(residentId = state.residentId)
    }
}
