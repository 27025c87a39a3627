package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

/**
 * Configuration for a multi-select question.
 */
data class MultiSelectQuestionSlotConfig(
    val title: String,
    val options: Map<String, String>,
    val selectedKeys: List<String>,
    val onOptionToggle: (String) -> Unit,
    val isRequired: Boolean,
)
