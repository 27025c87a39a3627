/*
 * Exposes a plain callback that starts RetrySpeechPredictionSession in a new coroutine on the
 * given lifecycle scope.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RetrySpeechPredictionLauncher(
    private val lifecycleScope: CoroutineScope,
    private val manager: SISConversationManager,
    private val state: SISConversationState.Result,
) : () -> Unit {
    override fun invoke() {
        // Returns immediately; the retry runs asynchronously and is cancelled with the scope.
        lifecycleScope.launch {
            RetrySpeechPredictionSession(manager, state).invoke(this)
        }
    }
}
