package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig

/**
 * Configuration for a number question slot.
 *
 * Groups the slot's data (title, value) and its update callback into a single structure.
 *
 * @property title Display text for the question header
 * @property value Currently entered numeric value, or null if unanswered
 * @property onUpdate Called when the value changes
 * @property isValid Whether the current value is valid
 * @property isRequired Whether the answer is required
 * @property decimalPlaces Number of decimal places allowed
 * @property range Min/max range of the question
 * @property pickerConfig Picker configuration of the question
 */
data class NumberQuestionSlotConfig(
    val title: String,
    val value: Double?,
    val onUpdate: (Double) -> Unit,
    val isValid: Boolean,
    val isRequired: Boolean,
    val decimalPlaces: Int,
    val range: AssessmentConfig.AssessmentConfigQuestion.Number.Range,
    val pickerConfig: AssessmentConfig.AssessmentConfigQuestion.Number.PickerConfig,
)
