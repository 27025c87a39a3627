package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

// UserFocusedChartingForm holds the optional target, date, flag, text and category
// fields of a focused charting entry.
@Serializable
class UpdateUserState {
    /**
     * Every field defaults to null, so a partial or empty JSON object still decodes, and null
     * marks an unset field, distinct from false or an empty list.
     */
    @Serializable
    data class UserFocusedChartingForm(
        val targetType: String? = null,
        val dateTime: LocalDateTime? = null,
        val important: Boolean? = null,
        val dataText: String? = null,
        val dataCategories: List<String>? = null,
        val actionText: String? = null,
        val actionCategories: List<String>? = null,
        val resultText: String? = null,
        val resultCategories: List<String>? = null,
        val selectedExistingFocusNoteIdOrNew: SelectedExistingFocusNoteIdOrNew? = null,
    )
}
