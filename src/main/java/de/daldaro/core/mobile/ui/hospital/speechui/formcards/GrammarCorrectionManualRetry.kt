package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

/**
 * Tracks user analytics when a grammar correction is retried manually.
 */
internal suspend fun SeniorCareSpeechUiContext.retryGrammarCorrectionManually() {
    // Only records the manual retry event; no retry is started here.
    logUserAnalytics(
        "GRAMMAR_CORRECTION_USER_MANUAL_RETRY"
    )
}
