package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

/**
 * Tracks user analytics when a grammar correction is discarded.
 */
internal suspend fun SeniorCareSpeechUiContext.discardGrammarCorrection() {
    // Only records the discard event; no correction state changes here.
    logUserAnalytics(
        "GRAMMAR_CORRECTION_USER_DISCARD"
    )
}
