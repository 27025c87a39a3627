/*
 * Suspending action for a manual retry: it logs an analytics event, then reruns the form AI
 * through the UI context.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

internal class RetryFormAiAction(
    private val uiContext: SeniorCareSpeechUiContext,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        uiContext.logUserAnalytics("WOUND_PROPERTIES_PREDICTION_USER_MANUAL_RETRY")
        uiContext.manuallyRerunFormAI()
    }
}
