/*
 * Binds a manager and a result state into a scope-taking suspending action that retries the form
 * prediction for that state's resident.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import kotlinx.coroutines.CoroutineScope

internal class SisSubmittedRetryPrediction(
    private val manager: SISConversationManager,
    private val state: SISConversationState.Result,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; the retry runs in the caller's coroutine with the resident id
     * from the captured state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        manager.retryRetryableFormPrediction(residentId = state.residentId)
    }
}
