/*
 * Describes a relative time label as data and leaves the wording to a ReadableTimeFormatting. Each
 * variant stores only the times it needs, and its resolveWithTimeFormatter passes them unchanged
 * to the matching formatter method. Because the hierarchy is sealed, the set of variants is fixed,
 * so a when over them can be exhaustive. Because the variants are data classes, two with equal
 * fields compare equal.
 */
package de.daldaro.core.mobile.ui.uitext

import de.daldaro.core.shared.util.readabletime.ReadableTimeFormatting
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

sealed class RelativeTimeUiText : AbstractTimeUiText() {
    /**
     * No reference time is stored here, so the "now" the formatter measures against is not fixed
     * when this value is built, unlike the Coarse variants that carry now explicitly.
     */
    data class CalendarAwareFromNow(
        val x: Instant,
        val suppressInterfix: Boolean = false,
    ) : RelativeTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.calendarAwareFromNow(x, suppressInterfix)
        }
    }

    /**
     * Carries now as a field, so resolving the same value twice passes the same pair of times to
     * the formatter. The LocalDate base selects the date overload of formatBasedOnDistance.
     */
    data class CoarseDistanceDate(
        val base: LocalDate,
        val now: LocalDateTime,
    ) : RelativeTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.formatBasedOnDistance(base, now)
        }
    }

    /**
     * Same as CoarseDistanceDate except for the LocalDateTime base, which selects the other
     * formatBasedOnDistance overload by its static type.
     */
    data class CoarseDistanceDateTime(
        val base: LocalDateTime,
        val now: LocalDateTime,
    ) : RelativeTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.formatBasedOnDistance(base, now)
        }
    }

    data class From(
        val a: Instant,
        val b: Instant,
        val suppressInterfix: Boolean = false,
    ) : RelativeTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            // a and b are forwarded in the order they are declared, with no reordering or checks.
            return formatter.from(a, b, suppressInterfix)
        }
    }

    data class FromNow(
        val x: Instant,
        val suppressInterfix: Boolean = false,
    ) : RelativeTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.fromNow(x, suppressInterfix)
        }
    }

    data class To(
        val a: Instant,
        val b: Instant,
        val suppressInterfix: Boolean = false,
    ) : RelativeTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.to(a, b, suppressInterfix)
        }
    }

    data class ToNow(
        val x: Instant,
        val suppressInterfix: Boolean = false,
    ) : RelativeTimeUiText() {
        override fun resolveWithTimeFormatter(formatter: ReadableTimeFormatting): String {
            return formatter.toNow(x, suppressInterfix)
        }
    }
}
