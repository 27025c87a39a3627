package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components

/**
 * Style variants for care assessment buttons.
 */
enum class CareAssessmentButtonStyle {
    /**
     * ScorePoor through ScoreExcellent run from worst to best; reordering them changes their
     * ordinal values.
     */
    Default,
    ScorePoor,
    ScoreFair,
    ScoreGood,
    ScoreExcellent,
}
