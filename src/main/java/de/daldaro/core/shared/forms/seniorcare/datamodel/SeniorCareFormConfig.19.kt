package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Holds no state of its own and only groups nested form configurations such as Hygiene.
 */
@Serializable
class SeniorCareFormConfig {
    /**
     * No property has a default, so decoding fails when a non-nullable field is missing.
     */
    @Serializable
    data class Hygiene(
        val isFineGrainedHygieneEnabled: Boolean,
        val hygieneType: DictionarySlotConfig.Single,
        val vomitingType: String?,
        val defecationTypes: List<String>,
        val washingTypes: List<String>,
        val groomingTypes: List<String>,
        val choreType: String?,
        val characteristics: Map<String, Map<String, String>>?,
        val isCommentEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
    )
}
