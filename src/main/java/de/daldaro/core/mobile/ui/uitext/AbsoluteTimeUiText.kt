/*
 * Wraps kotlinx-datetime values in UI text variants. Each variant becomes a string by picking one
 * named format from a ReadableTimeFormatting that it receives at resolve time. The language, clock
 * and time zone come from AbstractTimeUiText, so a variant only stores the raw value and chooses
 * the format. Because every variant is a data class, two texts holding equal values compare equal.
 */
package de.daldaro.core.mobile.ui.uitext

import de.daldaro.core.shared.util.readabletime.ReadableTimeFormatting

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * Sealed, so a when over its variants can be exhaustive without an else branch.
 */
sealed class AbsoluteTimeUiText : AbstractTimeUiText() {

    data class LocalDateUiText(val x: LocalDate) : AbsoluteTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.standardLocalDateFormat.format(x)
        }
    }

    data class LocalDateTimeUiText(val x: LocalDateTime) : AbsoluteTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.standardLocalDateTimeFormat.format(x)
        }
    }

    /**
     * The LocalDate variants hold the same kind of value and differ only in which formatter
     * property they read. That lets one date render as a weekday, a month name or a full date.
     */
    data class ShortDayUiText(val x: LocalDate) : AbsoluteTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.shortDayOfWeekFormat.format(x)
        }
    }

    data class ShortMonthNameUiText(val x: LocalDate) : AbsoluteTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.shortMonthFormat.format(x)
        }
    }

    /**
     * Holds only a time of day, so it uses the time format and carries no date part.
     */
    data class LocalTimeUiText(val x: LocalTime) : AbsoluteTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.standardLocalTimeFormat.format(x)
        }
    }

    /**
     * Holds the same kind of value as LocalDateTimeUiText but reads it through the short date-time
     * format.
     */
    data class LocalDateTimeShortUiText(val x: LocalDateTime) : AbsoluteTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.standardLocalDateTimeShortFormat.format(x)
        }
    }

    data class LocalDateShortUiText(val x: LocalDate) : AbsoluteTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.standardLocalDateShortFormat.format(x)
        }
    }

    data class LocalDateFullWithShortDayUiText(val x: LocalDate) : AbsoluteTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.standardLocalDateWithDayFormat.format(x)
        }
    }

    data class DateWithFullYearUiText(val x: LocalDate) : AbsoluteTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.dateWithFullYear.format(x)
        }
    }
}
