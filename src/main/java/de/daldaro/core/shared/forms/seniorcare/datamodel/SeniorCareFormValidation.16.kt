package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    val isValid: Boolean

    /**
     * The SerialName values are the type tags for polymorphic serialization, so renaming them
     * stops earlier serialized data from decoding.
     */
    @Serializable
    @SerialName("MEASURE_GROUP_VALIDATION")
    data class MeasureGroupValidation(
        val isResidentSelected: Boolean,
        val actionValidation: MeasureActionValidation,
    ) : SeniorCareFormValidation {
        /**
         * Only the action validation decides isValid; isResidentSelected does not affect it.
         */
        override val isValid = actionValidation.isValid

        @Serializable
        sealed interface MeasureActionValidation {
            val isValid: Boolean

            @Serializable
            @SerialName("DEVIATION")
            data class Deviation(
                val subForms: List<SeniorCareFormValidation>,
                val remark: MeasureRemarkValidation,
                val documentedAt: Boolean,
                val durationExplanation: Boolean,
                val isSecondCareGiverPresentWhenRequired: Boolean,
            ) : MeasureActionValidation {
                /**
                 * An empty subForms list counts as valid, because all() is true on empty. Sub-form
                 * validity is checked recursively through the same interface.
                 */
                override val isValid =
                    subForms.all { it.isValid } &&
                        remark.isValid &&
                        documentedAt &&
                        durationExplanation &&
                        isSecondCareGiverPresentWhenRequired
            }

        }
    }

}
