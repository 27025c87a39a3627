package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Holds no properties, so it serializes as an empty object.
 */
@Serializable
class UpdateUserState {

    /**
     * Every field defaults to null, so input missing any key still decodes, and under default
     * settings fields left null are left out when encoding.
     */
    @Serializable
    data class UserFluidIntakeForm(
        val amount: Double? = null,
        val fluidType: DictionarySlotValue.Single? = null,
        val wasRejected: Boolean? = null,
        val mealType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )

    /**
     * The same null defaults apply here; each category list stays null unless sent.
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
