/*
 * Describes a time question's title, current time or null, update callback, validity and required
 * flags, and a current date-time.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

data class TimeQuestionSlotConfig(
    val title: String,
    val value: LocalTime?,
    val onUpdate: (LocalTime) -> Unit,
    val isValid: Boolean,
    val isRequired: Boolean,
    val now: LocalDateTime,
)
