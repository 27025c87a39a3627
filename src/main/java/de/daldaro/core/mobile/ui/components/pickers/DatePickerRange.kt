/*
 * Limits which days a Material 3 date picker lets the user select, using a past span and a future
 * span around a given moment. Both bounds are computed once at construction in UTC and cut back to
 * midnight of their day. isSelectableDate then does an inclusive range check. The companion builds
 * instances from the two slot configs and treats a missing span as unbounded.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.material3.SelectableDates
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class DatePickerRange(
    past: Duration,
    future: Duration,
    now: LocalDateTime,
) : SelectableDates {

    /**
     * The local date-time is read as if it were UTC, so it lines up with the UTC millis the picker
     * passes in.
     */
    private val nowUTCMillis = now.toInstant(TimeZone.UTC).toEpochMilliseconds()

    private val minDate: Long = if (past.isFinite()) {
        val minDateInstant = (nowUTCMillis - past.inWholeMilliseconds).let { Instant.fromEpochMilliseconds(it) }
        // Cuts back to the start of the day. For example, now at 15:00 minus one day gives
        // yesterday 15:00, which becomes yesterday 00:00, so yesterday stays selectable.
        minDateInstant
            .toLocalDateTime(TimeZone.UTC)
            .date
            .atTime(0, 0)
            .toInstant(TimeZone.UTC)
            .toEpochMilliseconds()
    } else {
        // An infinite past span means there is no lower bound.
        Long.MIN_VALUE
    }
    private val maxDate: Long = if (future.isFinite()) {
        // The upper bound is also cut back to midnight, and the inclusive check still admits that
        // day's midnight value.
        val maxDateInstant = (nowUTCMillis + future.inWholeMilliseconds).let { Instant.fromEpochMilliseconds(it) }
        maxDateInstant
            .toLocalDateTime(TimeZone.UTC)
            .date
            .atTime(0, 0)
            .toInstant(TimeZone.UTC)
            .toEpochMilliseconds()
    } else {
        // An infinite future span means there is no upper bound.
        Long.MAX_VALUE
    }

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // Both ends are inclusive.
        return (utcTimeMillis in minDate..maxDate)
    }

    companion object {
        fun fromConfig(dateSlotConfig: GenericFormCardDateTimeSlotConfig) = with(dateSlotConfig) {
            DatePickerRange(
                past = range.past ?: Duration.INFINITE,
                future = range.future ?: Duration.INFINITE,
                now = now,
            )
        }

        /**
         * Here the range itself may be null, which makes both sides unbounded.
         */
        fun fromConfig(dateSlotConfig: GenericFormCardDateSlotConfig) = with(dateSlotConfig) {
            DatePickerRange(
                past = range?.past ?: Duration.INFINITE,
                future = range?.future ?: Duration.INFINITE,
                now = now,
            )
        }
    }
}
