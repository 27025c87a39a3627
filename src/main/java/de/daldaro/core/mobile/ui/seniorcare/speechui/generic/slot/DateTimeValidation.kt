/*
 * Checks a date, time or date-time slot value against a window around the current moment and
 * builds localized error text when the value falls outside it. Each public function turns its
 * value into a full LocalDateTime using parts of now. It passes that value and the range's
 * durations to checkRangeViolation. It then formats any returned boundary and hands it to
 * commonDateTimeValidationMessage, which picks a message by direction and by whether a boundary
 * exists. A null result means the value is valid.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_date_time_slot_error_must_not_be_after
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_date_time_slot_error_must_not_be_before
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_date_time_slot_error_must_not_be_in_future
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_date_time_slot_error_must_not_be_in_past
import de.daldaro.core.mobile.ui.uitext.AbsoluteTimeUiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.uitext.toUiTextLong
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atDate
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Returns the violated boundary and the direction of the violation, or null if the value lies within the range.
 * The boundary is non-null only when the corresponding limit is positive; otherwise callers fall back to a
 * generic message.
 */
private fun checkRangeViolation(
    value: LocalDateTime,
    now: LocalDateTime,
    past: Duration,
    future: Duration
): Pair<LocalDateTime?, TimeDirection>? {
    // Value and now are both converted with the system zone, so the comparison runs on instants
    // rather than wall-clock fields.
    val tz = TimeZone.currentSystemDefault()
    val instant: Instant = value.toInstant(tz)
    val nowInstant: Instant = now.toInstant(tz)
    // The allowed window is now minus past to now plus future, and a value exactly on either edge
    // passes because only strict comparisons follow.
    val earliestAllowed: Instant = nowInstant - past
    val latestAllowed: Instant = nowInstant + future

    return when {
        // With past zero, the earliest instant is now itself, so any earlier value gets a null
        // boundary and the generic in-past message.
        instant < earliestAllowed -> {
            (earliestAllowed.takeIf { past.isPositive() }?.toLocalDateTime(tz)) to TimeDirection.Past
        }
        instant > latestAllowed -> {
            (latestAllowed.takeIf { future.isPositive() }?.toLocalDateTime(tz)) to TimeDirection.Future
        }
        else -> null
    }
}

/** Shared validation-message shape for date, time and date-time slots; varies only by how the limit is rendered. */
private fun commonDateTimeValidationMessage(
    label: String,
    limitText: UiText?,
    violatedDirection: TimeDirection
): UiText = when (violatedDirection) {
    // A null limit text selects the message that takes only the label and shows no boundary.
    TimeDirection.Past -> when (limitText) {
        null -> Res.string.speech_ui_generic_date_time_slot_error_must_not_be_in_past.toUiText(label)
        else -> Res.string.speech_ui_generic_date_time_slot_error_must_not_be_before.toUiText(label, limitText)
    }
    TimeDirection.Future -> when (limitText) {
        null -> Res.string.speech_ui_generic_date_time_slot_error_must_not_be_in_future.toUiText(label)
        else -> Res.string.speech_ui_generic_date_time_slot_error_must_not_be_after.toUiText(label, limitText)
    }
}

fun dateErrorMessage(
    label: String,
    value: LocalDate,
    now: LocalDateTime,
    range: GenericFormCardDateSlotConfig.Range
): UiText? {
    // The date takes now's time of day, so today maps exactly to now. With past of two days, a
    // date three days back lies before the edge, and the message shows that edge's date.
    val (boundary, direction) = checkRangeViolation(value.atTime(now.time), now, range.past, range.future)
        ?: return null

    val limitText: AbsoluteTimeUiText.LocalDateUiText? = boundary?.date?.toUiTextLong()

    return commonDateTimeValidationMessage(label, limitText, direction)
}

fun dateTimeErrorMessage(
    label: String,
    value: LocalDateTime,
    now: LocalDateTime,
    range: DateTimeSlotConfig.Range
): UiText? {
    // Missing limits become infinite durations, which leaves that side unbounded.
    val (boundary, direction) = checkRangeViolation(value, now, range.past ?: Duration.INFINITE, range.future ?: Duration.INFINITE)
        ?: return null

    val limitText: AbsoluteTimeUiText.LocalDateTimeUiText? = boundary?.toUiText()

    return commonDateTimeValidationMessage(label, limitText, direction)
}

fun timeErrorMessage(
    label: String,
    value: LocalTime,
    now: LocalDateTime,
    range: GenericFormCardTimeSlotConfig.Range
): UiText? {
    // The time is placed on today's date, so any time earlier today counts as past.
    val (boundary, direction) = checkRangeViolation(value.atDate(now.date), now, range.past, range.future)
        ?: return null

    val limitText: AbsoluteTimeUiText.LocalTimeUiText? = boundary?.time?.toUiText()

    return commonDateTimeValidationMessage(label, limitText, direction)
}
