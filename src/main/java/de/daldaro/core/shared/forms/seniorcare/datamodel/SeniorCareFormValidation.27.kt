package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {

    @Serializable
    @SerialName("PAIN_FORM_VALIDATION")
    data class PainFormValidation(
        override val isResidentSelected: Boolean,
        val validation: InnerPainFormValidation,
    ) : SeniorCareFormValidation {
        override val formType = SeniorCareFormTypeIdentifier.PAIN

        /**
         * Computed once at construction; valid only when a resident is chosen and the inner pain
         * validation passes.
         */
        override val isValid: Boolean = isResidentSelected && validation.isValid

        @Serializable
        sealed interface InnerPainFormValidation {

            @Serializable
            @SerialName("DAN_PAIN_VALIDATION")
            data class DanPainValidation(
                val isAtRestOrInMotionSelected: Boolean,
                val level: NumberValidation,
                val bodyRegions: Boolean,
            ) : InnerPainFormValidation {
                /**
                 * All three checks must pass.
                 */
                override val isValid: Boolean = isAtRestOrInMotionSelected && level.isValid() && bodyRegions

                companion object
            }

            val isValid: Boolean
        }

        companion object
    }

    val isResidentSelected: Boolean
    val formType: SeniorCareFormTypeIdentifier
    val isValid: Boolean

    companion object
}
