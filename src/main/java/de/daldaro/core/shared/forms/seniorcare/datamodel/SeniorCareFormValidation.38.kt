package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {

    @Serializable
    @SerialName("WOUND_CREATION_VALIDATION")
    data class WoundCreationValidation(
        override val isResidentSelected: Boolean = true,
        val firstDevelopment: WoundDevelopmentValidation,
        val woundType: Boolean,
        val acquiredInLocation: Boolean,
        val influencingFactor: Boolean,
        val limitation: Boolean,
        val location: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.WOUND_CREATION

        /**
         * Computed once at construction; valid only when every flag and the nested development
         * check are true.
         */
        override val isValid: Boolean =
            firstDevelopment.isValid &&
                isResidentSelected &&
                woundType &&
                acquiredInLocation &&
                influencingFactor &&
                limitation &&
                location
    }

}
