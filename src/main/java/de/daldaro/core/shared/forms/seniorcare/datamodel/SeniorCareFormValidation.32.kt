package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every type of form has different properties that need to be validated.
 */
@Serializable
sealed interface SeniorCareFormValidation {
    /** which form is validated */
    val formType: SeniorCareFormTypeIdentifier

    /** resident is selected */
    val isResidentSelected: Boolean

    /** form is valid in its current state */
    val isValid: Boolean

    /**
     * The serial name marks this subtype in serialized data, so renaming it stops existing data
     * from reading as this type.
     */
    @Serializable
    @SerialName("POSITIONING_VALIDATION")
    data class PositioningValidation(
        override val isResidentSelected: Boolean,
        val positioning: Boolean,
        val tools: Boolean,
        val fingerTest: Boolean,
        val bodyRegions: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.POSITIONING

        /**
         * Computed once when the object is built, so it changes only through copy(). Every flag,
         * including resident selection, must be true.
         */
        override val isValid: Boolean = isResidentSelected &&
            positioning &&
            tools &&
            fingerTest &&
            bodyRegions &&
            comment &&
            documentedAt
    }
}
