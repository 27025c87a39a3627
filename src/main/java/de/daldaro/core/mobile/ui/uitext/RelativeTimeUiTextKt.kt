/*
 * Extension builders that wrap a time value in the matching RelativeTimeUiText variant, with the
 * receiver becoming the variant's first field. JvmName sets the Java facade class name, so Java
 * callers reach these as static methods of RelativeTimeUiTextKt.
 */
@file:JvmName("RelativeTimeUiTextKt")

package de.daldaro.core.mobile.ui.uitext

import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

fun Instant.toUiTextCalendarAwareFromNow(suppressInterfix: Boolean = false): RelativeTimeUiText.CalendarAwareFromNow {
    return RelativeTimeUiText.CalendarAwareFromNow(this, suppressInterfix = suppressInterfix)
}

fun LocalDate.toUiTextFormatBasedOnDistance(
    now: LocalDateTime,
): RelativeTimeUiText.CoarseDistanceDate {
    return RelativeTimeUiText.CoarseDistanceDate(this, now)
}

fun Instant.toUiTextFromNow(suppressInterfix: Boolean = false): RelativeTimeUiText.FromNow {
    return RelativeTimeUiText.FromNow(this, suppressInterfix = suppressInterfix)
}

fun Instant.toUiTextToNow(suppressInterfix: Boolean = false): RelativeTimeUiText.ToNow {
    return RelativeTimeUiText.ToNow(this, suppressInterfix = suppressInterfix)
}

/**
 * This shares its name with the LocalDate builder above, and the receiver type picks the overload
 * and so the variant.
 */
fun LocalDateTime.toUiTextFormatBasedOnDistance(now: LocalDateTime): RelativeTimeUiText.CoarseDistanceDateTime {
    return RelativeTimeUiText.CoarseDistanceDateTime(this, now)
}
