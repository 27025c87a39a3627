package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed interface SeniorCareFormValidation {
    public val isValid: Boolean

    @Serializable
    @SerialName("MEASURE_GROUP_VALIDATION")
    public data class MeasureGroupValidation(
        val isResidentSelected: Boolean,
        val actionValidation: MeasureActionValidation,
        ) : SeniorCareFormValidation {
        override val isValid: Boolean = isResidentSelected && actionValidation.isValid

        @Serializable
        public sealed interface MeasureActionValidation {
            public val isValid: Boolean

            @Serializable
            @SerialName("REFUSED")
            public data class Refused(val remark: MeasureRemarkValidation) : MeasureActionValidation {
                // Taken from the remark; only written when it differs from that default.
                public override val isValid: Boolean = remark.isValid
            }

            @Serializable
            @SerialName("RESIDENT_ABSENT")
            public data class ResidentAbsent(val remark: MeasureRemarkValidation) : MeasureActionValidation {
                public override val isValid: Boolean = remark.isValid
            }
        }
    }

}
