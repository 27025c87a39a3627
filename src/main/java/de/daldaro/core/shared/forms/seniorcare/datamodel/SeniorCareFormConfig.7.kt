package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Decoding requires the assessment object; the last two flags become false when their keys are
 * absent.
 */
@Serializable
data class SeniorCareFormConfig(
    val assessment: Assessment,
) {
    // Holds the flags and assessment configs for the assessment section.
    @Serializable
    data class Assessment(
        val isStandaloneMatchingEnabled: Boolean,
        val assessmentConfigs: List<AssessmentConfig>,
        val isCompleteAssessmentEnabled: Boolean,
        val useLlmForFilling: Boolean = false,
        val outlinedTextInputEnabled: Boolean = false,
    )
}
