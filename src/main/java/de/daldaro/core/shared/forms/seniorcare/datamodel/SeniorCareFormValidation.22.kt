package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subtypes are encoded under their SerialName, so renaming one changes the type tag that stored or
 * sent data relies on.
 */
@Serializable
sealed interface SeniorCareFormValidation {
    val isResidentSelected: Boolean
    /**
     * Each subtype derives this from its own field flags; for a new planned measure, null details
     * always make it false.
     */
    val isValid: Boolean
    val formType: SeniorCareFormTypeIdentifier

    // Validation state of the fields of a new planned measure.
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
        val details: Details?,
    ) : SeniorCareFormValidation {
        /**
         * Fixed per subtype and not a constructor argument, so it cannot disagree with the
         * concrete class.
         */
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.NEW_PLANNED_MEASURE

        // isCareReportRequired does not take part in the validity check.
        override val isValid: Boolean = isResidentSelected &&
                groupId &&
                measureId &&
                title &&
                description &&
                planningType &&
                startsAt &&
                endsAt &&
                schedule &&
                timeFrameIds &&
                details?.isValid == true
    }
}
