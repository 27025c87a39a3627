package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed interface SeniorCareFormValidation {

    public val isResidentSelected: Boolean

    public val formType: SeniorCareFormTypeIdentifier

    public val isValid: Boolean

    @Suppress("LongParameterList")
    @Serializable
    @SerialName("HYGIENE_VALIDATION")
    public data class HygieneValidation(
        override val isResidentSelected: Boolean,
        public val hygieneType: Boolean,
        public val characteristic: Boolean,
        public val comment: Boolean,
        public val documentedAt: Boolean
    ) : SeniorCareFormValidation {

        // Declared in the body so they stay out of copy, equals, hashCode and toString.
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.HYGIENE

        /**
         * Computed once at construction, so it is false whenever any single flag, including
         * resident selection, is false.
         */
        override val isValid: Boolean =
            isResidentSelected && hygieneType && characteristic && comment && documentedAt
    }

}
