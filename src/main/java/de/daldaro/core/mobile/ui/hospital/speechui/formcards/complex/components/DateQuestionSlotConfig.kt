package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Configuration for a date question.
 */
data class DateQuestionSlotConfig(
    val title: String,
    val value: LocalDate?,
    val onUpdate: (LocalDate) -> Unit,
    val isValid: Boolean,
    val isRequired: Boolean,
    val now: LocalDateTime,
)
