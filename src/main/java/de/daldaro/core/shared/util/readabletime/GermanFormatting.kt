/*
 * Renders instants, dates and date-times as German text. The instant methods all reduce to from,
 * which takes the signed difference of two instants, has formatDuration choose the phrase for its
 * size and prefixes "vor" or "in" by its sign. The formatBasedOnDistance methods compare a date
 * with the date of a given now and pick either a relative word or one of the format properties
 * below, so those properties serve both direct and relative output.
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
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.minus
import kotlinx.datetime.plus

internal class GermanFormatting(
    override val clock: Clock,
    override val timeZone: TimeZone,
) : ReadableTimeFormatting {
    /**
     * Returns the amount phrase without a direction word. With suppressInterfix false it uses the
     * dative forms that follow "vor" or "in" (einer Minute, 3 Tagen), and with it true the
     * standalone forms (eine Minute, 3 Tage). Minute and hour plurals are the same in both.
     */
    private fun formatDuration(
        duration: Duration,
        suppressInterfix: Boolean,
    ): String {
        val momentKey = duration.toMomentKey()
        val value = momentKey.toNumber(duration)
        return when (momentKey) {
            MomentKey.s -> "ein paar Sekunden"
            MomentKey.mm -> "$value Minuten"
            MomentKey.m -> if (suppressInterfix) "eine Minute" else "einer Minute"
            MomentKey.h -> if (suppressInterfix) "eine Stunde" else "einer Stunde"
            MomentKey.hh -> "$value Stunden"
            MomentKey.d -> if (suppressInterfix) "ein Tag" else "einem Tag"
            MomentKey.dd -> if (suppressInterfix) "$value Tage" else "$value Tagen"
            MomentKey.M -> if (suppressInterfix) "ein Monat" else "einem Monat"
            MomentKey.MM -> if (suppressInterfix) "$value Monate" else "$value Monaten"
            MomentKey.y -> if (suppressInterfix) "ein Jahr" else "einem Jahr"
            MomentKey.yy -> if (suppressInterfix) "$value Jahre" else "$value Jahren"
        }
    }

    override fun from(
        instant: Instant,
        other: Instant,
        suppressInterfix: Boolean,
    ): String {
        // Positive when instant lies after other: instant 10:00 and other 10:05 give -5 minutes
        // and so "vor …", while a zero difference is not negative and reads "in …".
        val duration = instant - other

        // When suppressed, the sign is dropped, so past and future give the same bare phrase.
        if (suppressInterfix) {
            return formatDuration(duration.absoluteValue, suppressInterfix)
        }

        return if (duration.isNegative()) {
            "vor " + formatDuration(duration.absoluteValue, suppressInterfix)
        } else {
            "in " + formatDuration(duration.absoluteValue, suppressInterfix)
        }
    }

    /**
     * An x in the past yields "vor …".
     */
    override fun fromNow(
        x: Instant,
        suppressInterfix: Boolean,
    ): String = from(x, clock.now(), suppressInterfix)

    /**
     * Swapping the arguments reverses the sign, and thus the prefix, relative to from.
     */
    override fun to(
        instant: Instant,
        other: Instant,
        suppressInterfix: Boolean,
    ): String = from(other, instant, suppressInterfix)

    /**
     * The current instant comes first, so a past x yields "in …", the reverse of fromNow.
     */
    override fun toNow(
        x: Instant,
        suppressInterfix: Boolean,
    ): String {
        return from(clock.now(), x, suppressInterfix)
    }

    override fun formatBasedOnDistance(
        base: LocalDate,
        now: LocalDateTime,
    ): String {
        // The day checks exclude one another and are tested before the year check, so on 31
        // December the next day still reads "morgen" rather than a date.
        val isToday = base == now.date
        val isTomorrow = base == now.date.plus(DatePeriod(days = 1))
        val isYesterday = base == now.date.minus(DatePeriod(days = 1))
        val isCurrentYear = base.year == now.year
        return when {
            isTomorrow -> "morgen"
            isYesterday -> "gestern"
            isToday -> "heute"
            // Same-year dates drop the year, for example "05.03.", while other years add two
            // digits, as in "05.03.24".
            isCurrentYear -> base.format(standardLocalDateShortFormat)
            else -> base.format(standardLocalDateFormat)
        }
    }

    override fun formatBasedOnDistance(
        base: LocalDateTime,
        now: LocalDateTime,
    ): String {
        // The hour is unpadded and the minute zero-padded, so 9:05 prints "9:05", and a date-time
        // on the current day shows only this.
        val time = base.time.format(standardLocalTimeFormat)
        val isToday = base.date == now.date
        val isTomorrow = base.date == now.date.plus(DatePeriod(days = 1))
        val isYesterday = base.date == now.date.minus(DatePeriod(days = 1))
        val isCurrentYear = base.year == now.year
        return when {
            isToday -> time
            isTomorrow -> "morgen $time"
            isYesterday -> "gestern $time"
            isCurrentYear -> "${base.date.format(standardLocalDateShortFormat)}, $time"
            else -> "${base.date.format(standardLocalDateFormat)}, $time"
        }
    }

    override val dateWithFullYear =
        LocalDate.Format {
            dayOfMonth()
            char('.')
            monthNumber()
            char('.')
            year()
        }

    override val standardLocalTimeFormat =
        LocalTime.Format {
            hour(Padding.NONE)
            char(':')
            minute()
        }

    override val standardLocalDateShortFormat =
        LocalDate.Format {
            dayOfMonth()
            char('.')
            monthNumber()
            char('.')
        }

    override val shortDayOfWeekFormat =
        LocalDate.Format {
            dayOfWeek(shortDaysOfWeek)
        }

    override val shortMonthFormat =
        LocalDate.Format {
            monthName(shortMonthNames)
            char('.')
        }

    override val standardLocalDateFormat =
        LocalDate.Format {
            dayOfMonth()
            char('.')
            monthNumber()
            char('.')
            yearTwoDigits(2000)
        }

    /**
     * Gives for example "Di. 05.03.24"; the dot after the weekday comes from this format, not from
     * the names.
     */
    override val standardLocalDateWithDayFormat =
        LocalDate.Format {
            dayOfWeek(shortDaysOfWeek)
            chars(". ")
            dayOfMonth()
            char('.')
            monthNumber()
            char('.')
            yearTwoDigits(2000)
        }

    override val standardLocalDateTimeFormat =
        LocalDateTime.Format {
            dayOfMonth()
            char('.')
            monthNumber()
            char('.')
            yearTwoDigits(2000)
            char(',')
            char(' ')
            hour(Padding.NONE)
            char(':')
            minute()
        }

    override val standardLocalDateTimeShortFormat =
        LocalDateTime.Format {
            dayOfMonth()
            char('.')
            monthNumber()
            char(',')
            char(' ')
            hour(Padding.NONE)
            char(':')
            minute()
        }

    companion object {
        /**
         * Names run from Monday, the order DayOfWeekNames expects.
         */
        private val shortDaysOfWeek = DayOfWeekNames("Mo", "Di", "Mi", "Do", "Fr", "Sa", "So")

        /**
         * Names carry no dot; shortMonthFormat adds it, so March prints "Mär.".
         */
        private val shortMonthNames =
            MonthNames(
                "Jan",
                "Feb",
                "Mär",
                "Apr",
                "Mai",
                "Jun",
                "Jul",
                "Aug",
                "Sep",
                "Okt",
                "Nov",
                "Dez",
            )
    }
}
