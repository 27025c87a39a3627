package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
sealed interface SeniorCareFormValidation {

    @Serializable
    @SerialName("GROUP_OFFERING")
    data class GroupOfferingValidation(
        override val isResidentSelected: Boolean,
        val participants: Boolean,
        val offerings: Boolean,
        val groupReport: CareReportValidation?,
        val isGroupCareReportRequired: Boolean,
        val commentsOfNotAttendingParticipants: Boolean,
        val commentsOfAdditionalParticipants: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.GROUP_OFFERING
        /**
         * A present report decides by its own validity even when not required; a missing one
         * passes only if the report is not required.
         */
        private val isCareReportValid = groupReport?.isValid ?: !isGroupCareReportRequired
        /**
         * Every check must hold; a single false field makes the whole form invalid.
         */
        override val isValid =
            isResidentSelected &&
                participants &&
                offerings &&
                isCareReportValid &&
                commentsOfNotAttendingParticipants &&
                commentsOfAdditionalParticipants
    }
}
