/*
 * French-language implementation of ReadableTimeFormatting: it holds fixed kotlinx-datetime
 * formats for times and dates and builds relative phrases from them. All four relative-duration
 * methods end in from, which takes the signed difference, formats its absolute value through
 * formatDuration, then adds "il y a" or "dans". fromNow and toNow read clock.now() at call time,
 * while to and toNow swap the argument order before delegating. The two formatBasedOnDistance
 * overloads choose their wording by calendar-day distance rather than elapsed time.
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

/**
 * clock supplies the "now" used by fromNow and toNow, so a fixed clock makes those results
 * reproducible.
 */
class FrenchFormatting(override val clock: Clock, override val timeZone: TimeZone) : ReadableTimeFormatting {
    companion object {

        /**
         * DayOfWeekNames takes its names in Monday-to-Sunday order, so the order of this list sets
         * which weekday gets which label.
         */
        private val shortDaysOfWeek = DayOfWeekNames(
                "lun.",
                "mar.",
                "mer.",
                "jeu.",
                "ven.",
                "sam.",
                "dim."
        )

        /**
         * MonthNames takes January to December in order; short month words are written in full
         * without a period.
         */
        private val shortMonthNames = MonthNames(
                "janv.",
                "févr.",
                "mars",
                "avr.",
                "mai",
                "juin",
                "juil.",
                "août",
                "sept.",
                "oct.",
                "nov.",
                "déc."
        )
    }

    /**
     * The hour is unpadded and the minute is two digits, so 9:05 prints as "9:05" and not "09:05".
     */
    override val standardLocalTimeFormat: DateTimeFormat<LocalTime> = LocalTime.Format {
        hour(Padding.NONE)
        char(':')
        minute()
    }

    override val standardLocalDateShortFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
        dayOfMonth()
        char('/')
        monthNumber()
    }

    override val standardLocalDateFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
        dayOfMonth()
        char('/')
        monthNumber()
        char('/')
        // yearTwoDigits(2000) prints only the last two digits of the year, so 2024 becomes "24".
        yearTwoDigits(2000)
    }

    override val standardLocalDateWithDayFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
        // For example, Monday 3 June 2024 prints as "lun. 03/06/24", because day and month default
        // to zero padding.
        dayOfWeek(shortDaysOfWeek)
        chars(" ")
        dayOfMonth()
        char('/')
        monthNumber()
        char('/')
        yearTwoDigits(2000)
    }

    override val standardLocalDateTimeFormat: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        dayOfMonth()
        char('/')
        monthNumber()
        char('/')
        yearTwoDigits(2000)
        char(',')
        char(' ')
        hour(Padding.NONE)
        char(':')
        minute()
    }

    override val standardLocalDateTimeShortFormat: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        dayOfMonth()
        char('/')
        monthNumber()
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
    }

    override val dateWithFullYear: DateTimeFormat<LocalDate> = LocalDate.Format {
        dayOfMonth()
        char('/')
        monthNumber()
        char('/')
        year()
    }

    /**
     * Callers pass a non-negative duration. toMomentKey picks the unit bucket and toNumber the
     * count, and the singular buckets ignore that count.
     */
    private fun formatDuration(duration: Duration): String {
        val asKey = duration.toMomentKey()
        val timeNumber = asKey.toNumber(duration)

        return when (asKey) {
            MomentKey.s -> "quelques secondes"
            MomentKey.m -> "une minute"
            MomentKey.mm -> "$timeNumber minutes"
            MomentKey.h -> "une heure"
            MomentKey.hh -> "$timeNumber heures"
            MomentKey.d -> "un jour"
            MomentKey.dd -> "$timeNumber jours"
            MomentKey.M -> "un mois"
            MomentKey.MM -> "$timeNumber mois"
            MomentKey.y -> "un an"
            MomentKey.yy -> "$timeNumber ans"
        }
    }

    override fun formatBasedOnDistance(base: LocalDateTime, now: LocalDateTime): String {

        val timePart = base.time.format(standardLocalTimeFormat)

        // Only the exact previous or next calendar day counts, so a timestamp 30 hours ahead still
        // falls to the dated branch.
        val isSameDay = base.date == now.date
        val isNextDay = base.date == now.date.plus(DatePeriod(days = 1))
        val isLastDay = base.date == now.date.minus(DatePeriod(days = 1))
        val isSameYear = base.year == now.year

        return when {
            isSameDay -> {
                timePart
            }
            isNextDay -> {
                "demain $timePart"
            }
            isLastDay -> {
                "hier $timePart"
            }
            else -> {
                // Within the same year the year is dropped: with now in 2024, base 2024-03-12
                // 09:05 gives "12/03, 9:05", and a 2023 base gives "12/03/23, 9:05".
                val formattedDate = base.date.format(if (isSameYear) standardLocalDateShortFormat else standardLocalDateFormat)
                "$formattedDate, $timePart"
            }
        }
    }

    override fun from(instant: Instant, other: Instant, suppressInterfix: Boolean): String {
        // If instant is later than other, the delta is positive. A zero delta is not negative, so
        // it reads "dans".
        val deltaDuration = instant - other
        val formattedDuration = formatDuration(deltaDuration.absoluteValue)


        if (suppressInterfix) {
            return formattedDuration
        }

        if (deltaDuration.isNegative()) {
            return "il y a $formattedDuration"
        }

        return "dans $formattedDuration"
    }

    override fun fromNow(instant: Instant, suppressInterfix: Boolean): String {
        return from(instant, clock.now(), suppressInterfix)
    }

    override fun to(instant: Instant, other: Instant, suppressInterfix: Boolean): String {
        // The arguments are swapped, so to(a, b) gives the same phrase as from(b, a).
        return from(other, instant, suppressInterfix)
    }

    override fun toNow(instant: Instant, suppressInterfix: Boolean): String {
        // now comes first, so for a past instant the delta is positive and the result starts with
        // "dans".
        return from(clock.now(), instant, suppressInterfix)
    }

    override fun formatBasedOnDistance(base: LocalDate, now: LocalDateTime): String {

        // The three day checks exclude each other, so the order of the when branches does not
        // change the result.
        val isSameDay = base == now.date
        val isNextDay = base == now.date.plus(DatePeriod(days = 1))
        val isLastDay = base == now.date.minus(DatePeriod(days = 1))
        val isSameYear = base.year == now.year

        return when {
            isNextDay -> {
                "demain"
            }
            isLastDay -> {
                "hier"
            }
            isSameDay -> {
                "aujourd'hui"
            }
            else -> {
                // A date neither yesterday, today nor tomorrow prints as day/month within the
                // current year, and as day/month/two-digit year otherwise.
                base.format(if (isSameYear) standardLocalDateShortFormat else standardLocalDateFormat)
            }
        }
    }

}
