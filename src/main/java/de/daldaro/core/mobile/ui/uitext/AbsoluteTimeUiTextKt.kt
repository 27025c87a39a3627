/*
 * Adds extension functions to LocalDate, LocalDateTime and LocalTime that wrap the receiver in the
 * matching AbsoluteTimeUiText variant, so callers choose a display format by the function they
 * call. Nothing is formatted here, since each function only builds the wrapper and formatting
 * waits until the text is resolved. The JvmName sets the class name that Java callers see for
 * these top-level functions.
 */
@file:JvmName("AbsoluteTimeUiTextKt")

package de.daldaro.core.mobile.ui.uitext

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

fun LocalDate.toShortDayOfWeekText(): AbsoluteTimeUiText.ShortDayUiText {
    return AbsoluteTimeUiText.ShortDayUiText(this)
}

/**
 * LocalDateTime.toUiText and LocalTime.toUiText share a name, and the receiver type picks which
 * one runs.
 */
fun LocalDateTime.toUiText(): AbsoluteTimeUiText.LocalDateTimeUiText {
    return AbsoluteTimeUiText.LocalDateTimeUiText(this)
}

/**
 * The Long suffix maps to the standard LocalDate format, while toUiTextShort maps to the short
 * one.
 */
fun LocalDate.toUiTextLong(): AbsoluteTimeUiText.LocalDateUiText {
    return AbsoluteTimeUiText.LocalDateUiText(this)
}

fun LocalDate.toUiTextMonthShort(): AbsoluteTimeUiText.ShortMonthNameUiText {
    return AbsoluteTimeUiText.ShortMonthNameUiText(this)
}

fun LocalDateTime.toUiTextShort(): AbsoluteTimeUiText.LocalDateTimeShortUiText {
    return AbsoluteTimeUiText.LocalDateTimeShortUiText(this)
}

fun LocalDate.toUiTextWithFullYear(): AbsoluteTimeUiText.DateWithFullYearUiText {
    return AbsoluteTimeUiText.DateWithFullYearUiText(this)
}

fun LocalDate.toUiTextWithShortDay(): AbsoluteTimeUiText.LocalDateFullWithShortDayUiText {
    return AbsoluteTimeUiText.LocalDateFullWithShortDayUiText(this)
}

fun LocalTime.toUiText(): AbsoluteTimeUiText.LocalTimeUiText {
    return AbsoluteTimeUiText.LocalTimeUiText(this)
}

fun LocalDate.toUiTextShort(): AbsoluteTimeUiText.LocalDateShortUiText {
    return AbsoluteTimeUiText.LocalDateShortUiText(this)
}
