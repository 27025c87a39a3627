package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Only metaData is required. Every other field defaults to null, so input that omits a form
 * decodes with it null, and input without metaData fails to decode.
 */
@Serializable
data class UpdateUserState(
    val metaData: NoteMetaData,
    val commentForm: CommentForm? = null,
    val recordedAt: Instant? = null,
    val vitalForm: UserVitalForm? = null,
    val freitextForm: FreitextForm? = null,
    val actionForm: UserActionForm? = null,
    val measureGroupForm: UserMeasureGroupForm? = null,
    val medicationFilters: List<String>? = null,
    val measureFilter: UserMeasureFilterForm? = null,
) {
    @Serializable
    data class UserMeasureFilterForm(val excludeMeasureIds: List<String>? = null)

    /**
     * Only groupId is required here; each outcome field defaults to null.
     */
    @Serializable
    data class UserMeasureGroupForm(
        val groupId: String,
        val group: Group? = null,
        val subform: Subform? = null,
        val done: Done? = null,
        val deviation: Deviation? = null,
        val postponement: Postponement? = null,
        val notDone: NotDone? = null,
        val refused: Refused? = null,
        val residentAbsent: ResidentAbsent? = null,
        val notNeeded: NotNeeded? = null,
    )
}
