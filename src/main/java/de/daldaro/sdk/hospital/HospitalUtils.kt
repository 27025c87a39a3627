/*
 * Formats dates as day.month.year and times as hours:minutes followed by "Uhr", padding day,
 * month, hour and minute to two digits. The converters go between dates and epoch milliseconds in
 * a time zone. Each function passes null through, and the formatters render it as an empty string.
 */
package de.daldaro.sdk.hospital

import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

public fun formatDate(date: LocalDate?): String {
    return date?.let {
        with(it) {
            "${dayOfMonth.toString().padStart(2, '0')}.${
                monthNumber.toString().padStart(2, '0')
            }.${year}"
        }
    }.orEmpty()
}

public fun formatTime(time: LocalTime?): String {
    return time?.let {
        with(it) {
            "${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')} Uhr"
        }
    }.orEmpty()
}

public fun LocalDate?.localDateToMillis(timeZone: TimeZone = TimeZone.currentSystemDefault()): Long? {
    return this?.atStartOfDayIn(timeZone)?.toEpochMilliseconds()
}

/**
 * Any instant within a day maps back to that date, so converting a date to milliseconds and back
 * in the same zone returns the same date.
 */
public fun Long?.millisToLocalDate(timeZone: TimeZone = TimeZone.currentSystemDefault()): LocalDate? {
    return this?.let {
        Instant.fromEpochMilliseconds(it).toLocalDateTime(timeZone).date
    }
}
