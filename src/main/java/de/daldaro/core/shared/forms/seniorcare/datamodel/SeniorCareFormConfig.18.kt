package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig(
    private val measure: Measure,
    private val action: Action,
    private val assessment: Assessment,
) {

    @Serializable
    data class FollowUpAction(
        val careReportActions: Map<String, List<Action>>,
    ) {
        /**
         * The SerialName values are the type discriminators written to serialized data, so
         * changing them breaks reading stored configs. Renaming the Kotlin classes leaves the
         * stored form unchanged.
         */
        @Serializable
        sealed class Action {
            @Serializable
            @SerialName("ASSESSMENT")
            data class Assessment(
                val assessmentId: AssessmentConfig.Id,
            ) : Action()

            @Serializable
            @SerialName("MEASURE")
            data class Measure(
                val measureConfig: MeasureConfig,
            ) : Action()
        }
    }

    /**
     * Private constructor properties are still serialized, so renaming any of them changes the
     * stored field name.
     */
    @Serializable
    class Hygiene(
        private val isFineGrainedHygieneEnabled: Boolean,
        private val hygieneType: DictionarySlotConfig.Single,
        private val vomitingType: String,
        private val defecationTypes: List<String>,
        private val washingTypes: List<String>,
        private val groomingTypes: List<String>,
        private val choreType: String,
        private val characteristics: Map<String, Map<String, String>>,
        private val isCommentEnabled: Boolean,
        private val isDocumentedAtEnabled: Boolean,
        private val isDocumentedAtInSubFormEnabled: Boolean,
        private val documentedAt: DateTimeSlotConfig,
    )
}
