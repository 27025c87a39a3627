package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
interface SeniorCareFormValidation {
    public val isValid: kotlin.Boolean
    public val formType: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
    public val isResidentSelected: kotlin.Boolean

    /**
     * Serial name used as the polymorphic type tag; changing it breaks decoding of existing
     * payloads.
     */
    @SerialName("FOCUSED_CHARTING_VALIDATION")
    @Serializable
    public data class FocusedChartingValidation(
        public override val isResidentSelected: kotlin.Boolean,
        public val isTargetTypeValid: kotlin.Boolean,
        public val isDateTimeValid: kotlin.Boolean,
    ) : de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation {
        public override val formType: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.FOCUSED_CHARTING

        /**
         * Valid only when every check passes; any false flag makes the whole form invalid.
         */
        public override val isValid: kotlin.Boolean = (isResidentSelected && isTargetTypeValid && isDateTimeValid)
    }

}
