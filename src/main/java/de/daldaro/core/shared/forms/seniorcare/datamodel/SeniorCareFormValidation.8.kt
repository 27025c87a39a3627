package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    /**
     * The form type this validation is for.
     */
    val formType: SeniorCareFormTypeIdentifier

    /**
     * Whether the form is valid.
     */
    val isValid: Boolean

    /**
     * Whether a resident has been selected.
     */
    val isResidentSelected: Boolean

    /**
     * Validation for the Care Report form.
     *
     * @param isResidentSelected Whether a resident has been selected.
     * @param text Whether the text passes validation.
     * @param documentedAt Whether the documentation time passes validation.
     * @param categories Whether the categories pass validation.
     */
    @Serializable
    @SerialName("CARE_REPORT_VALIDATION")
    data class CareReportValidation(
        override val isResidentSelected: Boolean,
        val text: Boolean,
        val documentedAt: Boolean,
        val categories: Boolean,
    ) : SeniorCareFormValidation {
        /**
         * Set in the body rather than the constructor, so this type always reports CARE_REPORT.
         * isValid below is likewise computed once from the four flags, and copy() recomputes it.
         */
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.CARE_REPORT

        // Valid only when a resident is selected and every field passes validation.
        override val isValid: Boolean = isResidentSelected && text && documentedAt && categories
    }

}
