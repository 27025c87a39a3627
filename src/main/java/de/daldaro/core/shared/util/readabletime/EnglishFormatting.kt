/*
 * Formats dates, times and durations in US-style English with month/day order and two-digit years.
 * Several fixed `DateTimeFormat` patterns back the date-based methods. Those methods choose a
 * label of today, tomorrow or yesterday, or fall back to a date pattern. Duration text comes from
 * `formatDuration`, which takes a `MomentKey` bucket and a count from the duration and maps them
 * to a phrase. `from` then adds "in" or "ago" according to the sign. `fromNow`, `to` and `toNow`
 * only reorder arguments around `from`, using the injected clock for the current instant.
 */
package de.daldaro.core.shared.util.readabletime

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.minus
import kotlinx.datetime.plus

internal class EnglishFormatting(
    override val clock: Clock,
    override val timeZone: TimeZone,
) : ReadableTimeFormatting {
    companion object {
        /**
         * The names are listed Monday first, which is the order `DayOfWeekNames` expects.
         */
        private val shortDaysOfWeek = DayOfWeekNames("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        private val shortMonthNames =
            MonthNames("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    }

    override val standardLocalTimeFormat: DateTimeFormat<LocalTime> = LocalTime.Format {
        // The hour is unpadded and the minute keeps its default two-digit padding, so 9:05 prints
        // as "9:05" and not "09:05".
        hour(Padding.NONE)
        char(':')
        minute()
    }
    override val standardLocalDateShortFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
        monthNumber()
        char('/')
        dayOfMonth()
    }
    override val standardLocalDateFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
        monthNumber()
        char('/')
        dayOfMonth()
        char('/')
        // With base year 2000, a date in 2024 prints as "24", so 2024-03-05 becomes "03/05/24".
        yearTwoDigits(2000)
    }
    override val standardLocalDateWithDayFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
        dayOfWeek(shortDaysOfWeek)
        // Produces output such as "Tue. 03/05/24".
        chars(". ")
        monthNumber()
        char('/')
        dayOfMonth()
        char('/')
        yearTwoDigits(2000)
    }
    override val standardLocalDateTimeFormat: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        monthNumber()
        char('/')
        dayOfMonth()
        char('/')
        yearTwoDigits(2000)
        // Produces output such as "03/05/24, 9:05".
        char(',')
        char(' ')
        hour(Padding.NONE)
        char(':')
        minute()
    }
    override val standardLocalDateTimeShortFormat: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        monthNumber()
        char('/')
        dayOfMonth()
        char(',')
        char(' ')
        hour(Padding.NONE)
        char(':')
        minute()
    }
    override val shortDayOfWeekFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
        dayOfWeek(shortDaysOfWeek)
    }
    override val shortMonthFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
        monthName(shortMonthNames)
        // Produces output such as "Mar." for March.
        char('.')
    }
    override val dateWithFullYear: DateTimeFormat<LocalDate> = LocalDate.Format {
        monthNumber()
        char('/')
        dayOfMonth()
        char('/')
        year()
    }

    private fun formatDuration(duration: Duration) =
        run {
            // The key sets the unit and whether the phrase is singular; the count is only used by
            // the plural keys.
            val y = duration.toMomentKey()
            val x = y.toNumber(duration)
            when (y) {
                MomentKey.s -> "a few seconds"
                MomentKey.m -> "a minute"
                MomentKey.mm -> "$x minutes"
                MomentKey.h -> "an hour"
                MomentKey.hh -> "$x hours"
                MomentKey.d -> "a day"
                MomentKey.dd -> "$x days"
                MomentKey.M -> "a month"
                MomentKey.MM -> "$x months"
                MomentKey.y -> "a year"
                MomentKey.yy -> "$x years"
            }
        }

    /**
     * The checks run as same day, then tomorrow, then yesterday; the date is shown only when none
     * matches. With now on 2024-03-05, a base of 2024-03-04 09:05 gives "yesterday 9:05", and a
     * base of 2023-12-31 14:00 gives "12/31/23, 14:00".
     */
    override fun formatBasedOnDistance(base: LocalDateTime, now: LocalDateTime): String {
        val time = base.time.format(standardLocalTimeFormat)
        val dateEq = base.date == now.date
        val tomorrowDateEq = base.date == now.date.plus(DatePeriod(days = 1))
        val yesterdayDateEq = base.date == now.date.minus(DatePeriod(days = 1))
        val yearEq = base.year == now.year

        if (dateEq) {
            return time
        }

        if (tomorrowDateEq) {
            return "tomorrow $time"
        }

        if (yesterdayDateEq) {
            return "yesterday $time"
        }

        // The year is left out only when both values fall in the same calendar year.
        return base.date.format(if (yearEq) standardLocalDateShortFormat else standardLocalDateFormat) + ", $time"
    }

    /**
     * The three day checks run in a different order here, but a date can equal only one of them,
     * so the result is the same. For example, with now on 2024-03-05, a base of 2024-03-06 gives
     * "tomorrow".
     */
    override fun formatBasedOnDistance(base: LocalDate, now: LocalDateTime): String {
        val dateEq = base == now.date
        val tomorrowDateEq = base == now.date.plus(DatePeriod(days = 1))
        val yesterdayDateEq = base == now.date.minus(DatePeriod(days = 1))
        val yearEq = base.year == now.year

        if (tomorrowDateEq) {
            return "tomorrow"
        }

        if (yesterdayDateEq) {
            return "yesterday"
        }

        if (dateEq) {
            return "today"
        }

        return base.format(if (yearEq) standardLocalDateShortFormat else standardLocalDateFormat)
    }

    override fun from(instant: Instant, other: Instant, suppressInterfix: Boolean): String {
        // The duration is positive when `instant` is later than `other`, so the phrase reads as
        // "in …". A zero duration is not negative, so it also takes the "in" form.
        val duration = instant - other
        // The magnitude is formatted without its sign; the direction is added afterwards.
        val s = formatDuration(duration.absoluteValue)

        if (suppressInterfix) {
            return s
        } else if (duration.isNegative()) {
            return "$s ago"
        } else {
            return "in " + s
        }
    }

    /**
     * `fromNow` uses x as the later operand, so a future x reads "in …". `to` swaps the operands
     * of `from`, which reverses the direction. `toNow` computes now minus x, so a past x yields a
     * positive duration and reads "in …".
     */
    override fun fromNow(x: Instant, suppressInterfix: Boolean) = from(x, clock.now(), suppressInterfix)
    override fun to(instant: Instant, other: Instant, suppressInterfix: Boolean) = from(other, instant, suppressInterfix)
    override fun toNow(x: Instant, suppressInterfix: Boolean) = from(clock.now(), x, suppressInterfix)
}
