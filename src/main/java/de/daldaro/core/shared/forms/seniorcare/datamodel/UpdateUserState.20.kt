package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that omits a key still decodes.
 */
@Serializable
data class UpdateUserState(
    val careReportForm: UserCareReportForm? = null,
) {
    /**
     * The note is polymorphic, so its JSON carries a type discriminator and its concrete subclass
     * must be registered with the serializer.
     */
    @Serializable
    data class UserFocusedChartingForm(
        val dateTime: Instant? = null,
        @Polymorphic
        val note: UserCareReportForm.MainForm.UserReportNote.FocusNote? = null,
        val selectedExistingFocusNotes: Map<
            MethodCollectionId,
            List<SelectedExistingFocusNoteIdOrNew>,
            >? = null,
    ) {
        // Either the id of an existing focus note or the marker for a new one
        @Serializable
        sealed interface SelectedExistingFocusNoteIdOrNew {
            @Serializable
            data class Existing(
                val id: String,
            ) : SelectedExistingFocusNoteIdOrNew

            /**
             * A data object has one instance, so every decoded New equals every other New.
             */
            @Serializable
            data object New : SelectedExistingFocusNoteIdOrNew
        }
    }
    @Serializable
    data class UserGroupOfferingForm(
        val isGroupCareReportManuallyAdded: Boolean? = null,
        val selectedParticipants: List<String>? = null,
        val selectedOfferings: List<String>? = null,
        val selectedAdditionalParticipants: List<String>? = null,
        val comment: UpdateUserState.Comment? = null,
        val careReportForm: UserCareReportForm? = null,
    )
}
