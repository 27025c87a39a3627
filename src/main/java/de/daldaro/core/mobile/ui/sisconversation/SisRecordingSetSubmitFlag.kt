/*
 * Binds a manager and a result state into a suspending action that sets the submit flag for that
 * state's resident.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState

internal class SisRecordingSetSubmitFlag(
    private val manager: SISConversationManager,
    private val state: SISConversationState.Result,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The resident id is read from the stored state at call time, so it comes from the state
        // given at construction.
        manager.setSubmitFlag(residentId = state.residentId)
    }
}
