package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {

    val isValid: Boolean

    /**
     * Validation for the Measure Group only.
     */
    @Serializable
    @SerialName("MEASURE_GROUP_VALIDATION")
    data class MeasureGroupValidation(
        val isResidentSelected: Boolean,
        val actionValidation: MeasureActionValidation,
    ) : SeniorCareFormValidation {
        /**
         * Valid only when a resident is selected and the action validation also passes.
         */
        override val isValid: Boolean = isResidentSelected && actionValidation.isValid

        /**
         * Validation of the measure action.
         */
        @Serializable
        sealed interface MeasureActionValidation {

            val isValid: Boolean

            /**
             * [isValid] is computed during the construction of the object and serialized along with
             * the other properties.
             */
            @Serializable
            @SerialName("DONE")
            data class Done(
                val subForms: List<SeniorCareFormValidation>,
                val isSubMeasureExclusionValid: Boolean,
                val documentedAt: Boolean,
                val durationExplanation: CareReportValidation?,
                val durationExplanationPresentWhenRequired: Boolean,
                val isSecondCareGiverPresentWhenRequired: Boolean,
            ) : MeasureActionValidation {
                /**
                 * An empty subForms list passes, and a null durationExplanation counts as valid;
                 * every other flag must be true.
                 */
                override val isValid: Boolean = subForms.all { it.isValid } &&
                    isSubMeasureExclusionValid &&
                    documentedAt &&
                    (durationExplanation?.isValid ?: true) &&
                    durationExplanationPresentWhenRequired &&
                    isSecondCareGiverPresentWhenRequired
            }
        }
    }
}
