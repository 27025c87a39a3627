package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// This file shows part of the interface SeniorCareFormValidation: the measure group validation and its measure action variants.
// Members used here and declared in other parts:
// interface MeasureRemarkValidation (nested in MeasureActionValidation)
// fun isValid(): Boolean (of MeasureRemarkValidation)
@Serializable
sealed interface SeniorCareFormValidation {
    val isValid: Boolean

    @Serializable
    @SerialName("MEASURE_GROUP_VALIDATION")
    data class MeasureGroupValidation(
        val isResidentSelected: Boolean,
        val actionValidation: MeasureActionValidation,
    ) : SeniorCareFormValidation {
        /**
         * Valid only when a resident is selected and the chosen action passes its own check.
         */
        override val isValid: Boolean = isResidentSelected && actionValidation.isValid
    }

    @Serializable
    sealed interface MeasureActionValidation {
        val isValid: Boolean

        @Serializable
        @SerialName("POSTPONED")
        data class Postponed(
            val postponedTo: Boolean,
            val remark: MeasureRemarkValidation?,
        ) : MeasureActionValidation {
            /**
             * A missing remark counts as valid here, so only a present remark can fail;
             * postponedTo must still be true.
             */
            override val isValid: Boolean = postponedTo && (remark?.isValid ?: true)
        }

        @Serializable
        @SerialName("NOT_NEEDED")
        data class NotNeeded(
            val remark: MeasureRemarkValidation,
        ) : MeasureActionValidation {
            /**
             * Unlike Postponed, the remark is required, and validity rests on it alone.
             */
            override val isValid: Boolean = remark.isValid
        }
    }

}
