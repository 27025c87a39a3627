/*
 * Holds one single-choice question's title, key-to-label options, selected key, required flag and
 * selection callback.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

data class SingleSelectQuestionSlotConfig(
    val title: String,
    val options: Map<String, String>,
    val selectedKey: String?,
    val isRequired: Boolean,
    val onOptionSelect: (String) -> Unit,
)
