package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    val formType: SeniorCareFormTypeIdentifier
    val isResidentSelected: Boolean
    val isValid: Boolean

    /**
     * The SerialName is the polymorphic type tag, so changing it changes the serialized form.
     */
    @Serializable
    @SerialName("PULSE_VALIDATION")
    data class PulseValidation(
        override val isResidentSelected: Boolean,
        val pulse: NumberValidation,
        val quality: Boolean,
        val rhythm: Boolean,
        val measurementType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        /**
         * Fixed in the body rather than taken as a parameter, so every PulseValidation reports
         * PULSE.
         */
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.PULSE

        // Serialized, but kept out of copy/equals/hashCode/toString.
        override val isValid: Boolean = isResidentSelected &&
            pulse.isValid &&
            quality &&
            rhythm &&
            measurementType &&
            comment &&
            documentedAt
    }

}
