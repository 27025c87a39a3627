package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    val formType: SeniorCareFormTypeIdentifier
    val isResidentSelected: Boolean
    val isValid: Boolean

    /**
     * Polymorphic type discriminator; renaming it breaks decoding of already encoded data.
     */
    @SerialName("VITAL_DEPENDENT_MEDICATION_VALIDATION")
    @Serializable
    data class VitalDependentMedicationValidation(
        override val isResidentSelected: Boolean,
        val dosage: Boolean,
        val bloodSugarValidation: SimpleVitalValidation,
    ) : SeniorCareFormValidation {
        // Derived values; serialized, but not part of equality, copy or toString.
        override val formType: SeniorCareFormTypeIdentifier =
            SeniorCareFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION
        /**
         * Fixed at construction: true only if a resident is selected, dosage holds and
         * bloodSugarValidation is valid.
         */
        override val isValid: Boolean = isResidentSelected && dosage && bloodSugarValidation.isValid
    }
}
