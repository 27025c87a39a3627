/*
 * Configures a time-of-day slot with an optional Range and a supplied current date-time.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import kotlin.time.Duration
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

data class GenericFormCardTimeSlotConfig(
    val label: String,
    val value: LocalTime?,
    val onUpdate: (LocalTime) -> Unit,
    val range: Range?,
    override val isErroneous: Boolean,
    val isFilling: Boolean = false,
    val now: LocalDateTime,
) : GenericFormCardSlotConfig {
    /**
     * Each side defaults to Duration.INFINITE, so a Range built without arguments spans an
     * infinite duration both into the past and the future.
     */
    data class Range(
        val past: Duration = Duration.INFINITE,
        val future: Duration = Duration.INFINITE,
    )
}
