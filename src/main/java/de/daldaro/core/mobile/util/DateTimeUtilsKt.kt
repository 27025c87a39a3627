/*
 * Provides day-first date and time formats and turns a date or date-time into short text relative
 * to a reference moment. The formats build on each other: a time like 9:05, a short date like
 * 05.03. and a full date with a two-digit year like 05.03.24. The formatBasedOnDistance functions
 * compare calendar dates with now to pick a bare time or a word for today, tomorrow or yesterday.
 * Otherwise they fall back to a date that shows the year only when it differs from now.
 */
@file:JvmName("DateTimeUtilsKt")

package de.daldaro.core.mobile.util

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

@Deprecated("Use the one from ReadableTimeFormatting for i18n support")
val standardLocalTimeFormat: DateTimeFormat<LocalTime> = LocalTime.Format {
    // The hour has no padding, so it prints 9:05 rather than 09:05, while minutes stay two digits.
    hour(Padding.NONE)
    char(':')
    minute()
}

@Deprecated("Use the one from ReadableTimeFormatting for i18n support")
val standardLocalDateShortFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
    dayOfMonth()
    char('.')
    monthNumber()
    char('.')
}

@Deprecated("Use the one from ReadableTimeFormatting for i18n support")
val standardLocalDateFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
    dayOfMonth()
    char('.')
    monthNumber()
    char('.')
    // The year is written as two digits relative to 2000, so 2024 prints as 24.
    yearTwoDigits(2000)
}

@Deprecated("Use the one from ReadableTimeFormatting for i18n support")
val standardLocalDateTimeFormat: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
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

@Deprecated("Use the one from ReadableTimeFormatting for i18n support")
fun LocalDateTime.formatBasedOnDistance(now: LocalDateTime): String {
    val timeString = this.time.format(standardLocalTimeFormat)

    val isToday = this.date == now.date
    // Day arithmetic crosses month and year ends, so with now at 2024-12-31, tomorrow is
    // 2025-01-01.
    val isTomorrow = this.date == now.date + DatePeriod(days = 1)
    val isYesterday = this.date == now.date - DatePeriod(days = 1)
    val isSameYear = this.year == now.year

    return when {
        isToday -> timeString
        isTomorrow -> "morgen $timeString"
        isYesterday -> "gestern $timeString"
        else -> "${date.format(if (isSameYear) standardLocalDateShortFormat else standardLocalDateFormat)}, $timeString"
    }
}

@Deprecated("Use the one from ReadableTimeFormatting for i18n support")
fun LocalDate.formatBasedOnDistance(now: LocalDateTime): String {
    val isToday = this == now.date
    val isTomorrow = this == now.date + DatePeriod(days = 1)
    val isYesterday = this == now.date - DatePeriod(days = 1)
    val isSameYear = this.year == now.year

    return when {
        isToday -> "heute"
        isTomorrow -> "morgen"
        isYesterday -> "gestern"
        else -> this.format(if (isSameYear) standardLocalDateShortFormat else standardLocalDateFormat)
    }
}
