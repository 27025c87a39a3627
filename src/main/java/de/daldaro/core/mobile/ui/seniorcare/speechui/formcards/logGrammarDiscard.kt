/*
 * Reports one fixed event string through the context's logUserAnalytics call, suspending until
 * that call returns.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

internal suspend fun logGrammarDiscard(
    uiContext: SeniorCareSpeechUiContext,
) {
    uiContext.logUserAnalytics("GRAMMAR_CORRECTION_USER_DISCARD")
}
