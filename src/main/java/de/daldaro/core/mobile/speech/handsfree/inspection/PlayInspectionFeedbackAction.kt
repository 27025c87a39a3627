/*
 * Waits for the first context value and reduces it to whether a context is present. It then plays
 * inspection audio feedback for that flag with the stored formAI.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class PlayInspectionFeedbackAction(
    private val manager: InspectionHandsfreeManager,
    private val stateForResult: InspectionHandsfreeManager.StateForResult,
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        val result = manager.context.first()?.let { it } != null
        manager.playInspectionAudioFeedback(result, manager.handsfreeManager, stateForResult.formAI)
    }
}
