package de.daldaro.sdk.api.seniorcare.datamodel.measure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The private id is still serialized, because it is a constructor property.
 */
@Serializable
data class DaldaroMeasure(
    private val id: String,
) {
    @Serializable
    sealed class Addition {
        /**
         * The serialized type name is GROUP_OFFERING, so renaming this class keeps stored data
         * readable.
         */
        @Serializable
        @SerialName("GROUP_OFFERING")
        data class GroupOffering(
            val participantIds: List<String>,
            val offerings: List<Offering>,
            val isGroupCareReportRequired: Boolean,
            val isCommentForNotAttendingRequired: Boolean,
            val isCommentForAdditionalRequired: Boolean,
        ) : Addition() {
            @Serializable
            data class Offering(
                val id: String,
                val name: String,
            )
        }
    }
}
