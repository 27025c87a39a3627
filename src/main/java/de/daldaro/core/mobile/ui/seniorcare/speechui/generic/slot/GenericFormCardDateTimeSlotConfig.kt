/*
 * Carries the settings for a form card slot that edits a date with time, taking its range type
 * from the shared DateTimeSlotConfig model.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import kotlinx.datetime.LocalDateTime

/**
 * Unlike the date-only slot, range here must be given and cannot be null, and showAsNow is an
 * extra flag.
 */
data class GenericFormCardDateTimeSlotConfig(
    val label: String,
    val value: LocalDateTime?,
    val onUpdate: (LocalDateTime) -> Unit,
    val range: DateTimeSlotConfig.Range,
    override val isErroneous: Boolean,
    val isFilling: Boolean = false,
    val now: LocalDateTime,
    val showAsNow: Boolean = false,
) : GenericFormCardSlotConfig
