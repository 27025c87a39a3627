package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed so the serializer knows every subtype; each SerialName becomes the type discriminator, so
 * renaming one breaks already serialized data.
 */
@Serializable
sealed interface SeniorCareFormValidation {
    val formType: SeniorCareFormTypeIdentifier
    val isResidentSelected: Boolean
    /**
     * In the shown subtype, true only when a resident is selected and every field check passes.
     */
    val isValid: Boolean

    // Validation state of a simple vital-sign form: resident selection, a measurement and required flags.
    @Serializable
    @SerialName("GENERIC_MEASUREMENT_VALIDATION")
    data class SimpleVitalValidation(
        override val formType: SeniorCareFormTypeIdentifier,
        override val isResidentSelected: Boolean,
        val measurement: NumberValidation,
        val measurementType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean
    ) : SeniorCareFormValidation {
        // Derived from the other fields; serialized but not part of equals, hashCode, toString or copy.
        override val isValid: Boolean =
            isResidentSelected && measurement.isValid && measurementType && comment && documentedAt
    }

}
