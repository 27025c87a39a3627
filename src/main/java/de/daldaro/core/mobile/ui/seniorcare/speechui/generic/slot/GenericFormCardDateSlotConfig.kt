/*
 * Bundles what a date-entry form card slot needs: label, current date or null, a callback for a
 * picked date, error and filling flags, the present moment and an optional range.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import kotlin.time.Duration
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

data class GenericFormCardDateSlotConfig(
    val label: String,
    val value: LocalDate?,
    val onUpdate: (LocalDate) -> Unit,
    override val isErroneous: Boolean,
    val range: Range?,
    val isFilling: Boolean = false,
    val now: LocalDateTime,
) : GenericFormCardSlotConfig {
    /**
     * Limits are durations rather than fixed dates, and either one left out becomes
     * Duration.INFINITE.
     */
    data class Range(
        val past: Duration = Duration.INFINITE,
        val future: Duration = Duration.INFINITE,
    )
}
