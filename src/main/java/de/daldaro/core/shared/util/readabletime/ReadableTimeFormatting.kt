package de.daldaro.core.shared.util.readabletime

import kotlin.math.absoluteValue
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.math.ceil
import kotlin.math.round
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Both sides are read as UTC, so daylight-saving shifts never change the result. The sign follows
 * a minus b: positive when a is after b.
 */
internal fun calendarAwareDurationForFormatting(a: LocalDateTime, b: LocalDateTime): Duration {
    val startInstant = a.toInstant(TimeZone.UTC)
    val endInstant = b.toInstant(TimeZone.UTC)
    val difference = startInstant.minus(endInstant)
    val momentKey = difference.absoluteValue.toMomentKey()

    // In the day ranges, count calendar days instead of elapsed 24-hour periods.
    val days = when (momentKey) {
        // Counts from b's date to a's date, giving the same sign as difference. For example, b on
        // the 1st at 23:00 and a on the 3rd at 01:00 is 26 hours but 2 calendar days.
        MomentKey.dd, MomentKey.d -> b.date.daysUntil(a.date)
        else -> null
    }

    // A zero-day count (21 hours within one date) or more than 25 days keeps the exact difference.
    return if (days != null && days.absoluteValue in 1..25) {
        days.days
    } else {
        difference
    }
}

internal fun Duration.toMomentKey(): MomentKey = when {
    // Boundaries overlap and the first match wins, so exactly 44 minutes maps to mm, not h.
    this < 45.seconds && this >= Duration.ZERO -> MomentKey.s
    this <= 89.seconds && this >= 45.seconds -> MomentKey.m
    this <= 44.minutes && this >= 89.seconds -> MomentKey.mm
    this <= 89.minutes && this >= 44.minutes -> MomentKey.h
    this <= 21.hours && this >= 89.minutes -> MomentKey.hh
    this <= 35.hours && this >= 21.hours -> MomentKey.d
    this <= 25.days && this >= 35.hours -> MomentKey.dd
    this <= 45.days && this >= 25.days -> MomentKey.M
    this <= 319.days && this >= 45.days -> MomentKey.MM
    this <= 547.days && this >= 319.days -> MomentKey.y
    else -> MomentKey.yy
}

internal fun MomentKey.toNumber(duration: Duration): Long = when (this) {
    MomentKey.mm -> ceil(duration.inWholeSeconds / 60.0).toLong()
    MomentKey.hh -> ceil(duration.inWholeSeconds / 3600.0).toLong()
    MomentKey.dd -> ceil(duration.inWholeSeconds / 86_400.0).toLong()
    // Months round to the nearest 30 days where other units round up; 50 days gives 2.
    MomentKey.MM -> round(duration.inWholeSeconds / 2_592_000.0).toLong()
    MomentKey.yy -> ceil(duration.inWholeSeconds / 31_536_000.0).toLong()
    else -> 1
}

/**
 * Human-readable times ("vor 5 Minuten", "in 2 days") and the date formats of one language.
 */
interface ReadableTimeFormatting {
    val clock: Clock
    val timeZone: TimeZone

    val dateWithFullYear: DateTimeFormat<LocalDate>
    val shortDayOfWeekFormat: DateTimeFormat<LocalDate>
    val shortMonthFormat: DateTimeFormat<LocalDate>
    val standardLocalDateFormat: DateTimeFormat<LocalDate>
    val standardLocalDateShortFormat: DateTimeFormat<LocalDate>
    val standardLocalDateWithDayFormat: DateTimeFormat<LocalDate>
    val standardLocalDateTimeFormat: DateTimeFormat<LocalDateTime>
    val standardLocalDateTimeShortFormat: DateTimeFormat<LocalDateTime>
    val standardLocalTimeFormat: DateTimeFormat<LocalTime>

    /** [instant] relative to [other], e.g. "vor 5 Minuten". */
    fun from(instant: Instant, other: Instant, suppressInterfix: Boolean = false): String

    /** [x] relative to now. */
    fun fromNow(x: Instant, suppressInterfix: Boolean = false): String

    /** [other] relative to [instant]. */
    fun to(instant: Instant, other: Instant, suppressInterfix: Boolean = false): String

    /** Now relative to [x]. */
    fun toNow(x: Instant, suppressInterfix: Boolean = false): String

    /** [base] as "heute 12:30", "gestern 12:30", a date with time, ... depending on how far it is from [now]. */
    fun formatBasedOnDistance(base: LocalDateTime, now: LocalDateTime): String

    /** [base] as "heute", "gestern", a date, ... depending on how far it is from [now]. */
    fun formatBasedOnDistance(base: LocalDate, now: LocalDateTime): String

    /**
     * Like [fromNow], but a distance of days counts calendar days in [timeZone] (see
     * [calendarAwareDurationForFormatting]).
     */
    fun calendarAwareFromNow(x: Instant, suppressInterfix: Boolean = false): String {
        val now = clock.now()
        val distance = calendarAwareDurationForFormatting(
            x.toLocalDateTime(timeZone),
            now.toLocalDateTime(timeZone),
        )
        return from(now + distance, now, suppressInterfix)
    }
}
