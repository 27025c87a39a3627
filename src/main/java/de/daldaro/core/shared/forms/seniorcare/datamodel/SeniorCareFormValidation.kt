package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    val formType: SeniorCareFormTypeIdentifier
    val isResidentSelected: Boolean
    val isValid: Boolean

    /**
     * The SerialName is the type discriminator in serialized data, so changing it stops existing
     * payloads from decoding.
     */
    @Serializable
    @SerialName("ABSENCE_VALIDATION")
    data class AbsenceValidation(
        override val isResidentSelected: Boolean,
        val startsAt: Boolean,
        val endsAt: Boolean,
        val status: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.ABSENCE
        /**
         * Valid only when a resident is selected and all four field flags are true.
         */
        override val isValid: Boolean =
            isResidentSelected && startsAt && endsAt && status && documentedAt
    }

}
