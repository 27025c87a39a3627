/*
 * Sends the constant manual-retry event string to the context's logUserAnalytics, suspending the
 * caller until it finishes.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

internal suspend fun logGrammarManualRetry(
    uiContext: SeniorCareSpeechUiContext,
) {
    uiContext.logUserAnalytics("GRAMMAR_CORRECTION_USER_MANUAL_RETRY")
}
