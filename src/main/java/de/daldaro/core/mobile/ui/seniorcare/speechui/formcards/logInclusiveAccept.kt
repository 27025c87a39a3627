/*
 * Forwards the constant accept event string to the context's logUserAnalytics and suspends until
 * it returns.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

internal suspend fun logInclusiveAccept(uiContext: SeniorCareSpeechUiContext) {
    uiContext.logUserAnalytics("INCLUSIVE_SPEECH_USER_ACCEPT")
}
