/*
 * Turns day, hour, minute and second counts or ISO strings into whole-millisecond Long values, and
 * parses ISO strings into instant, date and time types.
 */
@file:JvmName("UtilsKt")

package de.daldaro.sdk.binding.maui

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

fun durationFrom(
    days: Int,
    hours: Int = 0,
    minutes: Int = 0,
    seconds: Int = 0,
): Long {
    // The parts are summed before conversion, so durationFrom(1, 2) gives 26 hours, which is
    // 93,600,000.
    return (
        days.toDuration(DurationUnit.DAYS) +
            hours.toDuration(DurationUnit.HOURS) +
            minutes.toDuration(DurationUnit.MINUTES) +
            seconds.toDuration(DurationUnit.SECONDS)
        ).inWholeMilliseconds
}

/**
 * A string such as PT1H30M yields 5,400,000, and malformed input throws IllegalArgumentException.
 */
fun durationFromIsoString(isoString: String): Long {
    return Duration.parseIsoString(isoString).inWholeMilliseconds
}

/**
 * Like the parse functions below, this throws on malformed input instead of returning null.
 */
fun instantFromIsoString(isoString: String): Instant {
    return Instant.parse(isoString)
}

fun localTimeFromIsoString(isoString: String): LocalTime {
    return LocalTime.parse(isoString)
}

fun localDateFromIsoString(isoString: String): LocalDate {
    return LocalDate.parse(isoString)
}

fun localDateTimeFromIsoString(isoString: String): LocalDateTime {
    return LocalDateTime.parse(isoString)
}
