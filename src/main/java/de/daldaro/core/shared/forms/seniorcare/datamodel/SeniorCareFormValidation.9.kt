package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
interface SeniorCareFormValidation {
    val isResidentSelected: Boolean
    val formType: SeniorCareFormTypeIdentifier?
    val isValid: Boolean

    /**
     * The serial name identifies this subtype in polymorphic serialization.
     */
    @Serializable
    @SerialName("FINGERTEST_FORM_VALIDATION")
    data class FingertestFormValidation(
        override val isResidentSelected: Boolean,
        val bodyRegions: Boolean,
        val result: Boolean,
        val comment: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.FINGERTEST
        /**
         * Computed once at construction, so it is true only when a resident is selected and all
         * three field flags are true.
         */
        override val isValid: Boolean =
            isResidentSelected &&
                    bodyRegions &&
                    result &&
                    comment
    }

}
