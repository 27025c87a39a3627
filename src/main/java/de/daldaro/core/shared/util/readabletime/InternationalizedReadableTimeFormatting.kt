/*
 * Chooses one locale-specific formatter when constructed and forwards every interface member to it
 * unchanged, so the wrapper adds no formatting of its own. The clock and time zone passed in go
 * only to that formatter and are read back from it, which makes the formatter the single owner of
 * that state. The language is fixed for the lifetime of an instance, so switching it means
 * building a new one.
 */
package de.daldaro.core.shared.util.readabletime

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.DateTimeFormat

class InternationalizedReadableTimeFormatting(
    locale: String,
    clock: Clock,
    timeZone: TimeZone,
) : ReadableTimeFormatting {
    /**
     * Created once during construction; the locale string is not kept afterwards.
     */
    private val delegate: ReadableTimeFormatting = createFormatter(locale, clock, timeZone)

    /**
     * Read back from the delegate, which received the constructor's time zone, so the two always
     * agree.
     */
    override val timeZone: TimeZone
        get() = delegate.timeZone

    override fun from(
        instant: Instant,
        other: Instant,
        suppressInterfix: Boolean,
    ): String = delegate.from(instant, other, suppressInterfix)

    override fun fromNow(
        x: Instant,
        suppressInterfix: Boolean,
    ): String = delegate.fromNow(x, suppressInterfix)

    override fun to(
        instant: Instant,
        other: Instant,
        suppressInterfix: Boolean,
    ): String = delegate.to(instant, other, suppressInterfix)

    override fun toNow(
        x: Instant,
        suppressInterfix: Boolean,
    ): String = delegate.toNow(x, suppressInterfix)

    override fun formatBasedOnDistance(
        base: LocalDateTime,
        now: LocalDateTime,
    ) = delegate.formatBasedOnDistance(base, now)

    override val dateWithFullYear: DateTimeFormat<LocalDate>
        get() = delegate.dateWithFullYear

    override val shortDayOfWeekFormat: DateTimeFormat<LocalDate>
        get() = delegate.shortDayOfWeekFormat

    override fun formatBasedOnDistance(
        base: LocalDate,
        now: LocalDateTime,
    ) = delegate.formatBasedOnDistance(base, now)

    override val clock: Clock
        get() = delegate.clock

    override val standardLocalDateFormat: DateTimeFormat<LocalDate>
        get() = delegate.standardLocalDateFormat

    override val standardLocalDateShortFormat: DateTimeFormat<LocalDate>
        get() = delegate.standardLocalDateShortFormat

    override val standardLocalDateTimeFormat: DateTimeFormat<LocalDateTime>
        get() = delegate.standardLocalDateTimeFormat

    override val standardLocalDateTimeShortFormat: DateTimeFormat<LocalDateTime>
        get() = delegate.standardLocalDateTimeShortFormat

    override val shortMonthFormat: DateTimeFormat<LocalDate>
        get() = delegate.shortMonthFormat

    override val standardLocalTimeFormat: DateTimeFormat<LocalTime>
        get() = delegate.standardLocalTimeFormat

    /**
     * Forwarded like the rest, so the result depends on whichever formatter the locale selected.
     */
    override fun calendarAwareFromNow(
        x: Instant,
        suppressInterfix: Boolean,
    ) = delegate.calendarAwareFromNow(x, suppressInterfix)

    override val standardLocalDateWithDayFormat: DateTimeFormat<LocalDate>
        get() = delegate.standardLocalDateWithDayFormat

    /**
     * Matching is by exact string, so "de-AT" or "en-US" miss their own branches and end in the
     * default. "de-at" is listed separately yet yields the same formatter as "de".
     */
    companion object {
        // Unknown locales fall back to German
        private fun createFormatter(
            locale: String,
            clock: Clock,
            timeZone: TimeZone,
        ): ReadableTimeFormatting =
            when (locale) {
                "de" -> GermanFormatting(clock, timeZone)
                "en" -> EnglishFormatting(clock, timeZone)
                "fr" -> FrenchFormatting(clock, timeZone)
                "de-at" -> GermanFormatting(clock, timeZone)
                else -> GermanFormatting(clock, timeZone)
            }
    }
}
