package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {

    @Serializable
    @SerialName("MEDIFOX_DAN_EXCRETION_VALIDATION")
    data class MedifoxDanExcretionValidation(
        override val isResidentSelected: Boolean,
        val value: Value
    ) : SeniorCareFormValidation {

        override val formType = SeniorCareFormTypeIdentifier.MEDIFOX_DAN_EXCRETION

        /**
         * Valid only when a resident is selected and the value is a result whose urination amount
         * is valid; documentedAt is not consulted.
         */
        override val isValid: Boolean = isResidentSelected && when (value) {
            is Value.Result -> value.urinationAmount.isValid
            // A retryable error never counts as valid, even with a resident selected.
            Value.RetryableError -> false
        }

        @Serializable
        sealed interface Value {

            @Serializable
            @SerialName("RESULT")
            data class Result(
                val urinationAmount: NumberValidation,
                val documentedAt: Boolean
            ) : Value

            @Serializable
            @SerialName("RETRYABLE_ERROR")
            data object RetryableError : Value
        }
    }

    /**
     * Here isValid is supplied by the caller, not derived from the field flags.
     */
    @Serializable
    @SerialName("NEW_PLANNED_MEASURE_VALIDATION")
    data class NewPlannedMeasureValidation(
        override val isResidentSelected: Boolean,
        val groupId: Boolean,
        val measureId: Boolean,
        val title: Boolean,
        val description: Boolean,
        val planningType: Boolean,
        val isCareReportRequired: Boolean,
        val startsAt: Boolean,
        val endsAt: Boolean,
        val schedule: Boolean,
        val timeFrameIds: Boolean,
        val details: Details,
        override val formType: SeniorCareFormTypeIdentifier,
        override val isValid: Boolean
    ) : SeniorCareFormValidation {

        companion object {}
    }
}
