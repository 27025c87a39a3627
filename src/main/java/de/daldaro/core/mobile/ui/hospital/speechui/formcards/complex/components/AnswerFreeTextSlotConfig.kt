/*
 * Carries a free-text slot's label, current text and change callback.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

data class AnswerFreeTextSlotConfig(
    val label: String,
    val value: String,
    val onValueChange: (String) -> Unit,
)
