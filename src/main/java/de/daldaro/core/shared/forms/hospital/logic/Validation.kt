/*
 * Pure checks that decide whether one form slot value is acceptable. Date, date-time and time
 * values are first turned into instants in the system time zone, then tested against an optional
 * window around "now" by instantInRange. Dictionary, text and number checks only test presence
 * against the required flag, and for numbers also an inclusive range. A null value passes unless
 * the slot is required.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.NumberSlotConfig
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atDate
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant

/**
 * Accepts value when it lies in the closed window [now - past, now + future], and a missing bound
 * leaves that side open, so a null range accepts everything; e.g. past = 2 days with now at noon
 * on day 10 accepts noon on day 8 exactly but rejects 11:59 that day.
 */
internal fun instantInRange(
    value: Instant,
    now: Instant,
    range: DateTimeSlotConfig.Range?,
): Boolean {
    val past = range?.past
    val future = range?.future
    val pastValid = past == null || now - past <= value
    val futureValid = future == null || now + future >= value
    return pastValid && futureValid
}

internal fun validateDate(
    value: LocalDate?,
    now: LocalDateTime,
    range: DateTimeSlotConfig.Range?,
    isRequired: Boolean,
): Boolean {
    // Absence is only an error for required slots; a present value is then judged by range alone.
    if (value == null) return !isRequired
    val nowInstant = now.toInstant(TimeZone.currentSystemDefault())
    // A date is compared at its midnight, so with past = 1 day and now at 10:00 on day 10, a value
    // of day 9 sits 34 hours back and fails.
    return instantInRange(value.atStartOfDayIn(TimeZone.currentSystemDefault()), nowInstant, range)
}

internal fun validateDateTime(
    value: LocalDateTime?,
    now: LocalDateTime,
    range: DateTimeSlotConfig.Range?,
    isRequired: Boolean,
): Boolean {
    if (value == null) return !isRequired
    val nowInstant = now.toInstant(TimeZone.currentSystemDefault())
    return instantInRange(value.toInstant(TimeZone.currentSystemDefault()), nowInstant, range)
}

internal fun validateDictionary(value: String?, isRequired: Boolean): Boolean {
    // Only null fails; an empty string still counts as present.
    if (isRequired) return value != null
    return true
}

/**
 * With no config every value passes. A null value with a config throws IllegalArgumentException.
 */
internal fun validateDictionarySlotValue(
    value: DictionarySlotValue?,
    config: DictionarySlotConfig?,
):
        Boolean {
    // Single needs a non-null inner value and Multi a non-empty list, and both are checked only
    // when the config marks the slot as required.
    return when {
        config == null -> true
        value is DictionarySlotValue.Single -> validateDictionary(value.value, config.isRequired)
        value is DictionarySlotValue.Multi -> validateMultiDictionary(
            value.values,
            config.isRequired
        )

        value == null -> {
            throw IllegalArgumentException("DictionarySlotValue is null. Should be set if config is not null.")
            false
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * When required, an empty selection fails just like a missing one.
 */
internal fun validateMultiDictionary(value: List<String>, isRequired: Boolean): Boolean {
    if (isRequired) return value.isNotEmpty()
    return true
}

/**
 * Reports range and presence as separate flags. A null value counts as in range, so a missing
 * value only shows up in isPresentIfRequired; e.g. 5.0 against 0..3 on an optional slot gives
 * isInRange false and isPresentIfRequired true.
 */
internal fun validateNumber(
    value: Double?,
    range: NumberSlotConfig.Range?,
    isRequired: Boolean,
): NumberValidation =
    NumberValidation(
        isInRange = (value == null || range == null || value in range.from..range.to),
        isPresentIfRequired = (!isRequired || value != null),
    )

internal fun validateText(value: String, isRequired: Boolean): Boolean {
    // Only the empty string fails, so a value of only spaces passes a required check.
    if (isRequired) return value.isNotEmpty()
    return true
}

internal fun validateTime(
    value: LocalTime?,
    now: LocalDateTime,
    range: DateTimeSlotConfig.Range?,
    isRequired: Boolean,
): Boolean {
    if (value == null) return !isRequired
    val nowInstant = now.toInstant(TimeZone.currentSystemDefault())
    // The time is placed on now's calendar date, so it never crosses midnight; e.g. 23:00 checked
    // at 01:00 with future = 1 hour lies 22 hours ahead and fails.
    return instantInRange(
        value.atDate(now.date).toInstant(TimeZone.currentSystemDefault()),
        nowInstant,
        range,
    )
}
