/*
 * Passes the constant keep-original event string to logUserAnalytics on the supplied context,
 * suspending until that call finishes.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

internal suspend fun logInclusiveKeepOriginal(uiContext: SeniorCareSpeechUiContext) {
    uiContext.logUserAnalytics("INCLUSIVE_SPEECH_USER_KEEP_ORIGINAL")
}
