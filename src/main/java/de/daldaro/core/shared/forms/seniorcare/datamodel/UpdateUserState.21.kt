package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {
    /**
     * Every field defaults to null, so a payload missing any of these keys still decodes.
     */
    @Serializable
    data class UserGroupOfferingForm(
        val isGroupCareReportManuallyAdded: Boolean? = null,
        val selectedParticipants: List<GroupOfferingParticipantForm>? = null,
        val selectedOfferings: List<UserOfferingForm>? = null,
        val selectedAdditionalParticipants: List<UserAdditionalParticipantForm>? = null,
        val comment: Comment? = null,
        val careReportForm: UserCareReportForm? = null,
    ) {
        /**
         * Both fields lack defaults, so decoding fails when either key is absent.
         */
        @Serializable
        data class Comment(
            val participantId: String,
            val comment: String,
        )
    }
}
