/*
 * Passes the constant reapply event string to logUserAnalytics on the given context, suspending
 * until that call completes.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

internal suspend fun logGrammarReapply(
    uiContext: SeniorCareSpeechUiContext,
) {
    uiContext.logUserAnalytics("GRAMMAR_CORRECTION_USER_REAPPLY")
}
