package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {

    /**
     * This name is the type discriminator in serialized data, so renaming it stops existing
     * payloads from decoding.
     */
    @Serializable
    @SerialName("BLOOD_PRESSURE_VALIDATION")
    data class BloodPressureValidation(
        override val isResidentSelected: Boolean,
        val systolic: NumberValidation,
        val diastolic: NumberValidation,
        val systolicLargerDiastolic: Boolean,
        val measurementType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        // Body properties: serialized as optional elements, but not part of copy/equals/hashCode/toString
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.BLOOD_PRESSURE

        /**
         * Evaluated once when the object is built; any single false check makes the whole form
         * invalid, including the systolic-above-diastolic flag, which callers supply rather than
         * it being computed here.
         */
        override val isValid: Boolean =
            isResidentSelected &&
                systolic.isValid &&
                diastolic.isValid &&
                systolicLargerDiastolic &&
                measurementType &&
                comment &&
                documentedAt
    }
}
