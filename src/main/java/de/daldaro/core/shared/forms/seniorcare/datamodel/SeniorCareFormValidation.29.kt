package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    val isValid: Boolean

    @Serializable
    @SerialName("PAIN_FORM_VALIDATION")
    data class PainFormValidation(
        val isResidentSelected: Boolean,
        val validation: InnerPainFormValidation,
    ) : SeniorCareFormValidation {
        /**
         * Computed once at construction from both flags, so a missing resident makes the whole
         * form invalid whatever the inner result.
         */
        override val isValid: Boolean = isResidentSelected && validation.isValid

        @Serializable
        sealed interface InnerPainFormValidation {
            val isValid: Boolean

            /**
             * The SerialName strings are the polymorphic type discriminators; renaming them stops
             * previously encoded values from decoding.
             */
            @Serializable
            @SerialName("POINT_CLICK_CARE_PAIN_VALIDATION")
            data class PointClickCarePainValidation(
                val painLevel: NumberValidation,
            ) : InnerPainFormValidation {
                override val isValid: Boolean = painLevel.isValid
            }

            @Serializable
            @SerialName("VIVENDI_PAIN_VALIDATION")
            data class VivendiPainValidation(
                val intensity: IntensityValidation,
                val bodyRegions: Boolean,
                val bodyLocations: Boolean,
                val invalidProperties: List<SeniorCareFormConfig.Pain.Config.VivendiPain.Property.PropertyId>,
            ) : InnerPainFormValidation {
                /**
                 * Every check must pass; an empty invalidProperties list means no property failed.
                 */
                override val isValid: Boolean =
                    intensity.isValid && bodyRegions && bodyLocations && invalidProperties.isEmpty()

                @Serializable
                sealed class IntensityValidation {
                    abstract val isValid: Boolean
                }
            }
        }
    }
}
