/*
 * Checks form slot values against their required flag and configured limits. A null date, time or
 * date-time passes unless the slot is required. The date, time and date-time checks turn both the
 * value and "now" into instants in the system time zone. All three then defer to instantInRange,
 * which accepts values from now minus the past offset to now plus the future offset. A missing
 * offset leaves that side open. Dictionary slot values are dispatched by their single or multi
 * shape to the matching required check.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atDate
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlin.time.Instant

/**
 * A null value passes the range check, so only the required flag can fail it. Both bounds are
 * inclusive: with from 0 and to 10, the value 10 passes and 10.5 fails.
 */
public fun validateNumber(
    value: Double?,
    rangeConfig: NumberSlotConfig.Range?,
    isRequired: Boolean,
): NumberValidation {
    val requiredFulfilled = !isRequired || value != null
    val rangeFulfilled =
        value == null ||
            rangeConfig == null ||
            (value >= rangeConfig.from && value <= rangeConfig.to)

    // The arguments are positional, range first and required second, so their order must match the
    // NumberValidation constructor.
    return NumberValidation(
        rangeFulfilled,
        requiredFulfilled,
    )
}

public fun validateDate(
    value: LocalDate?,
    now: LocalDateTime,
    range: DateTimeSlotConfig.Range?,
    isRequired: Boolean,
): Boolean {
    if (value == null) return !isRequired

    val nowInstant = now.date.atStartOfDayIn(TimeZone.currentSystemDefault())
    // The date and now are both compared at their start of day in the system zone. With past = 1 day,
    // yesterday stays in range at any time of day.
    val valueInstant = value.atStartOfDayIn(TimeZone.currentSystemDefault())

    return instantInRange(
        value      = valueInstant,
        now        = nowInstant,
        range      = range,
    )
}

/**
 * The time is placed on the date of now, so it is always judged as today. With now at 01:00, a
 * value of 23:00 is 22 hours in the future and fails a one-hour future limit.
 */
public fun validateTime(
    value: LocalTime?,
    now: LocalDateTime,
    range: DateTimeSlotConfig.Range?,
    isRequired: Boolean,
): Boolean {
    if (value == null) return !isRequired

    val nowInstant = now.toInstant(TimeZone.currentSystemDefault())
    val valueInstant = value
        .atDate(now.date)
        .toInstant(TimeZone.currentSystemDefault())

    return instantInRange(
        value = valueInstant,
        now = nowInstant,
        range = range,
    )
}

/**
 * Unlike validateDate, both values keep their time of day and are compared exactly.
 */
public fun validateDateTime(
    value: LocalDateTime?,
    now: LocalDateTime,
    range: DateTimeSlotConfig.Range?,
    isRequired: Boolean,
): Boolean {
    if (value == null) return !isRequired

    val nowInstant = now.toInstant(TimeZone.currentSystemDefault())
    val valueInstant = value.toInstant(TimeZone.currentSystemDefault())

    return instantInRange(
        value      = valueInstant,
        now        = nowInstant,
        range      = range,
    )
}

/**
 * A value exactly on a limit passes. With now at 12:00 and past two hours, 10:00 is in range and
 * 09:59 is too early. A null range accepts every value.
 */
public fun instantInRange(
    value: Instant,
    now:   Instant,
    range: DateTimeSlotConfig.Range?,
): Boolean {
    val past = range?.past
    val fut  = range?.future

    val tooEarly = past != null && now.minus(past) > value
    val tooLate  = fut  != null && now.plus(fut) < value

    return !(tooEarly || tooLate)
}

/**
 * Only the empty string fails when the slot is required, so whitespace alone passes.
 */
public fun validateText(value: String, isRequired: Boolean): Boolean {
    if (!isRequired) return true
    return value.isNotEmpty()
}

public fun validateDictionary(
    value: String?,
    isRequired: Boolean,
): Boolean {
    val requiredFulfilled = !isRequired || value != null
    return requiredFulfilled
}

public fun validateMultiDictionary(
    value: List<String>,
    isRequired: Boolean,
): Boolean {
    val requiredFulfilled = !isRequired || value.isNotEmpty()
    return requiredFulfilled
}

/**
 * A null config accepts any value, including null. A null value with a config throws
 * IllegalArgumentException.
 */
public fun validateDictionarySlotValue(
    value: DictionarySlotValue?,
    config: DictionarySlotConfig?,
): Boolean {
    if (config == null) return true

    return when (value) {
        is DictionarySlotValue.Single -> validateDictionary(value.value, config.isRequired)
        is DictionarySlotValue.Multi -> validateMultiDictionary(value.values, config.isRequired)
        null -> throw IllegalArgumentException("DictionarySlotValue is null. Should be set if config is not null.")
    }
}
