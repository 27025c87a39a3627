package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

/**
 * Tracks user analytics when a grammar correction is reapplied.
 */
internal suspend fun SeniorCareSpeechUiContext.reapplyGrammarCorrection() {
    // Only records the reapply event; nothing here reapplies the correction.
    logUserAnalytics(
        "GRAMMAR_CORRECTION_USER_REAPPLY"
    )
}
