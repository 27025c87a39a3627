/*
 * Turns a JSON value predicted for a form slot into an LLMSlotResult, according to the slot's
 * LLMSlotConfig. LLMSlotConfig.parseIntoResult picks one parser per slot kind and passes it the
 * element and the slot's isNullPredictionAllowed flag. Each parser handles JsonNull and
 * JsonPrimitive, plus JsonArray for multi-select, and turns every other shape into a TYPE_MISMATCH
 * error. Date, date-time and time slots try an ISO parse first and then fall back to the dotted
 * day.month.year or hour:minute patterns built by the two format builder functions. Select slots
 * map the input onto option keys, and valueOrNull unwraps a result for callers that only need the
 * value.
 */
package de.daldaro.modelinference.llm.forms

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

/**
 * Describes the fallback date pattern of day, dot, month, dot, year, with no zero padding. It is
 * passed by reference to LocalDate.Format in parseGermanDateAsDateTimeOrNull, so the order of
 * these calls is the order the text must have.
 */
private fun buildGermanDateFormat(date: DateTimeFormatBuilder.WithDate){
    date.dayOfMonth(Padding.NONE)
    date.char('.')
    date.monthNumber(Padding.NONE)
    date.char('.')
    date.year(Padding.NONE)
}

/**
 * Describes hour, colon, minute without padding. It is used as the second attempt in
 * parseTimeIntoResult after the ISO parse has failed, so an hour such as 9 can be written without
 * a leading zero.
 */
private fun buildTimeFormat(time: DateTimeFormatBuilder.WithTime){
    time.hour(Padding.NONE)
    time.char(':')
    time.minute(Padding.NONE)
}

/**
 * Holds the null rule shared by the date, date-time and time parsers: a nullable slot turns JSON
 * null into a successful empty result, and any other slot gets NULL_NOT_ALLOWED.
 */
private fun handleNullInput(nullable: Boolean): LLMSlotResult? {
    if (nullable) return LLMSlotResult.Success(null)
    return LLMSlotResult.Error(
        errorType = LLMSlotResult.ErrorType.NULL_NOT_ALLOWED,
        message = "Value cannot be null"
    )
}

/**
 * Accepts JSON null, subject to the nullable flag, or a primitive whose content reads as a
 * boolean, and yields a BooleanSlot. Arrays and objects are rejected with the element's class name
 * in the message.
 */
private fun parseBooleanIntoResult(jsonElement: JsonElement, nullable: Boolean): LLMSlotResult {
    // JsonNull must be tested before JsonPrimitive because JsonNull is a subclass of
    // JsonPrimitive. If the branches were swapped, null would fall into the primitive checks in
    // this and every other parser here.
    return when (jsonElement) {
        is JsonNull -> {
            if (nullable) {
                LLMSlotResult.Success(null)
            } else {
                LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.NULL_NOT_ALLOWED,
                    message = "Value cannot be null"
                )
            }
        }
        is JsonPrimitive -> {
            // booleanOrNull internally handles conversion to boolean if possible
            if (jsonElement.booleanOrNull != null) {
                // The test looks only at the primitive's content and not at isString, so the code
                // itself does not demand an unquoted JSON literal. The boolean property is read
                // only after booleanOrNull has shown that it succeeds, so the read cannot throw.
                LLMSlotResult.Success(
                    LLMSlotResult.LLMSlotResultValue.BooleanSlot(
                        value = jsonElement.boolean
                    )
                )
            } else {
                // Numbers and other non-boolean primitives land here, with the raw content echoed
                // in the message so the caller can see what was predicted.
                LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                    message = "Expected boolean, got ${jsonElement.content}"
                )
            }
        }
        else -> LLMSlotResult.Error(
            errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
            message = "Expected boolean or null, got ${jsonElement::class.simpleName}"
        )
    }
}

/**
 * Yields a Date from a JSON string, trying ISO first and then the dotted day.month.year form.
 * Non-string primitives, arrays and objects give TYPE_MISMATCH.
 */
private fun parseDateIntoResult(jsonElement: JsonElement, nullable: Boolean): LLMSlotResult {
    return when (jsonElement) {
        is JsonNull -> handleNullInput(nullable) ?: LLMSlotResult.Error(
            errorType = LLMSlotResult.ErrorType.NULL_NOT_ALLOWED,
            message = "Value cannot be null"
        )

        is JsonPrimitive -> {
            // Only JSON strings are read, so a bare number is rejected even if its digits could
            // form a date.
            if (jsonElement.isString) {
                val stringContent = jsonElement.content
                try {
                    // Parses an ISO calendar date in year-month-day order. kotlinx-datetime
                    // reports a bad string with an exception derived from
                    // IllegalArgumentException, and the catch below turns that into the fallback
                    // attempt.
                    val date = LocalDate.parse(stringContent)
                    LLMSlotResult.Success(
                        LLMSlotResult.LLMSlotResultValue.Date(
                            value = date
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    // Fall back to the DD.MM.YYYY format
                    parseGermanDateAsDateTimeOrNull(stringContent)?.let {
                        // The fallback parser returns a LocalDateTime at midnight, so only its
                        // date part is kept here. If the fallback also fails, the error message
                        // names both accepted forms.
                        LLMSlotResult.Success(
                            LLMSlotResult.LLMSlotResultValue.Date(
                                value = it.date
                            )
                        )
                    } ?: LLMSlotResult.Error(
                        errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                        message = "Could not parse date. Expected ISO date or DD.MM.YYYY, got $stringContent"
                    )
                }
            } else {
                // Unlike the boolean and number parsers, this message names the element's class
                // rather than its content.
                LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                    message = "Expected string or null, got ${jsonElement::class.simpleName}"
                )
            }
        }

        else -> LLMSlotResult.Error(
            errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
            message = "Expected string or null, got ${jsonElement::class.simpleName}"
        )
    }
}

/**
 * Yields a DateTime through three attempts chained with the elvis operator, stopping at the first
 * that returns non-null: full ISO date-time, then ISO date at midnight, then day.month.year at
 * midnight. For example, an ISO date without a time part fails the first attempt, succeeds in the
 * second, and is stored with hour, minute and second all set to 0.
 */
private fun parseDateTimeIntoResult(jsonElement: JsonElement, nullable: Boolean): LLMSlotResult {
    return when (jsonElement) {
        is JsonNull -> handleNullInput(nullable) ?: LLMSlotResult.Error(
            errorType = LLMSlotResult.ErrorType.NULL_NOT_ALLOWED,
            message = "Value cannot be null"
        )
        is JsonPrimitive -> {
            if (jsonElement.isString) {
                val stringContent = jsonElement.content
                // First try parsing as ISO datetime
                parseISODateTimeOrNull(stringContent)?.let {
                    LLMSlotResult.Success(
                        LLMSlotResult.LLMSlotResultValue.DateTime(value = it)
                    )
                } ?: parseISODateAsDateTimeOrNull(stringContent)?.let { dateTime ->
                    // If that fails, try parsing as ISO date at midnight
                    LLMSlotResult.Success(
                        LLMSlotResult.LLMSlotResultValue.DateTime(value = dateTime)
                    )
                } ?: parseGermanDateAsDateTimeOrNull(stringContent)?.let {
                    // Reached only when both ISO forms have returned null. Dotted dates also
                    // become midnight, so the result for one carries no time of day.
                    LLMSlotResult.Success(
                        LLMSlotResult.LLMSlotResultValue.DateTime(value = it)
                    )
                } ?: LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                    message = "Could not parse datetime. Expected ISO datetime, ISO date, or DD.MM.YYYY, got $stringContent"
                )
            } else {
                LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                    message = "Expected string or null, got ${jsonElement::class.simpleName}"
                )
            }
        }
        else -> LLMSlotResult.Error(
            errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
            message = "Expected string or null, got ${jsonElement::class.simpleName}"
        )
    }
}

/**
 * Unlike the other parsers, this one is public. A primitive is accepted when doubleOrNull can read
 * its content, so an integer such as 3 becomes 3.0 in the Number value. Content that is not
 * numeric, such as true, yields TYPE_MISMATCH with that content in the message.
 */
fun parseDoubleIntoResult(jsonElement: JsonElement, nullable: Boolean): LLMSlotResult {
    return when (jsonElement) {
        is JsonNull -> {
            if (nullable) {
                LLMSlotResult.Success(null)
            } else {
                LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.NULL_NOT_ALLOWED,
                    message = "Value cannot be null"
                )
            }
        }

        is JsonPrimitive -> {
            // doubleOrNull internally handles any numeric type conversion (including Int to Double)
            jsonElement.doubleOrNull?.let {
                LLMSlotResult.Success(
                    LLMSlotResult.LLMSlotResultValue.Number(
                        value = it.toDouble()
                    )
                )
            } ?: LLMSlotResult.Error(
                errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                message = "Expected number, got ${jsonElement.content}"
            )
        }

        else -> LLMSlotResult.Error(
            errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
            message = "Expected number or null, got ${jsonElement::class.simpleName}"
        )
    }
}

/**
 * Parses the dotted day.month.year form and moves the date to 00:00:00. Any parse failure is
 * reported as null, so callers can chain further attempts.
 */
private fun parseGermanDateAsDateTimeOrNull(value: String): LocalDateTime? {
    return try {
        LocalDate.parse(value, LocalDate.Format(::buildGermanDateFormat))
            .atTime(0, 0, 0)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Moves an ISO date to midnight. Building the LocalDateTime from year, month number and day gives
 * the same value as the atTime call in the dotted-date parser, with hour, minute and second set to
 * 0.
 */
private fun parseISODateAsDateTimeOrNull(value: String): LocalDateTime? {
    return try {
        val date = LocalDate.parse(value)
        // Create a LocalDateTime at midnight
        LocalDateTime(
            date.year,
            date.monthNumber,
            date.dayOfMonth,
            0, 0, 0
        )
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Parses a full ISO date-time. A string that carries only a date fails here, which is what lets
 * parseDateTimeIntoResult move on to its date-only attempts.
 */
private fun parseISODateTimeOrNull(value: String): LocalDateTime? {
    return try {
        LocalDateTime.parse(value)
    } catch (e: IllegalArgumentException) {
        null
    }
}
/**
 * The when is used as a value without an else branch, so every subtype of LLMSlotConfig must
 * appear here, and a new slot kind needs its own branch. Each branch forwards the config's
 * isNullPredictionAllowed flag, and the two select kinds also forward their option map of keys to
 * display values.
 */
fun LLMSlotConfig.parseIntoResult(jsonElement: JsonElement): LLMSlotResult {
    return when (this) {
        is LLMSlotConfig.Text -> parseTextIntoResult(jsonElement, isNullPredictionAllowed)
        is LLMSlotConfig.BooleanSlot -> parseBooleanIntoResult(jsonElement, isNullPredictionAllowed)
        is LLMSlotConfig.Date -> parseDateIntoResult(jsonElement, isNullPredictionAllowed)
        is LLMSlotConfig.DateTime -> parseDateTimeIntoResult(jsonElement, isNullPredictionAllowed)
        is LLMSlotConfig.Time -> parseTimeIntoResult(jsonElement, isNullPredictionAllowed)
        is LLMSlotConfig.Number -> parseDoubleIntoResult(jsonElement, isNullPredictionAllowed)
        is LLMSlotConfig.SingleSelect -> parseSingleSelectIntoResult(jsonElement, isNullPredictionAllowed, options)
        is LLMSlotConfig.MultiSelect -> parseMultiSelectIntoResult(jsonElement, isNullPredictionAllowed, options)
    }
}

/**
 * Resolves every string in a JSON array to an option key and returns the keys in input order. Any
 * element that fails ends the whole parse with an error through an early return, so a partial list
 * is never returned. An empty array succeeds with an empty list, and repeated entries are kept, so
 * ["a","a"] with key a yields two copies of a.
 */
private fun parseMultiSelectIntoResult(
    jsonElement: JsonElement,
    nullable: Boolean,
    options: Map<String, String>
): LLMSlotResult {
    return when (jsonElement) {
        is JsonNull -> {
            if (nullable) {
                LLMSlotResult.Success(null)
            } else {
                LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.NULL_NOT_ALLOWED,
                    message = "Value cannot be null"
                )
            }
        }

        is JsonArray -> {
            // Collects the resolved keys, which are wrapped in a Success only after every element
            // has passed.
            val result = mutableListOf<String>()
            for (element in jsonElement) {
                when (element) {
                    is JsonPrimitive -> {
                        if (element.isString) {
                            val stringContent = element.content
                            when {
                                options.containsKey(stringContent) ->
                                    result.add(stringContent)

                                // Each string is matched against the option keys first and only
                                // then against the display values, and the key is always what gets
                                // stored. A value match is resolved to the keys that carry that
                                // value. If two keys share the matched value, the lookup is
                                // rejected as ambiguous. For example, with
                                // {"a":"Yes","b":"Yes"} the value "Yes" matches two keys,
                                // while other values still resolve.
                                options.containsValue(stringContent) -> {
                                    // filterValues walks the whole option map, so each element
                                    // matched by display value costs one pass over the options.
                                    val keyForValue = options
                                        .filterValues { it == stringContent }.keys
                                    if (keyForValue.size == 1)
                                        result.add(keyForValue.first())
                                    else
                                        return LLMSlotResult.Error(
                                            errorType = LLMSlotResult.ErrorType.INVALID_OPTION,
                                            message = "Ambiguous option: $stringContent"
                                        )

                                }

                                else -> {
                                    // Matching uses map key and value equality, so it is exact and
                                    // case-sensitive. A string that differs from an option only in
                                    // case is rejected here.
                                    return LLMSlotResult.Error(
                                        errorType = LLMSlotResult.ErrorType.INVALID_OPTION,
                                        message = "Invalid option: $stringContent"
                                    )
                                }
                            }
                        } else {
                            // Numbers, booleans and JSON null inside the array end here, since
                            // JsonNull is itself a JsonPrimitive whose isString is false. A null
                            // element is therefore an error, not an empty slot.
                            return LLMSlotResult.Error(
                                errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                                message = "Array elements must be strings"
                            )
                        }
                    }

                    else -> {
                        // Nested arrays and objects inside the array end here.
                        return LLMSlotResult.Error(
                            errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                            message = "Array elements must be strings"
                        )
                    }
                }
            }

            // Reached only if the loop finished without an early return.
            LLMSlotResult.Success(
                LLMSlotResult.LLMSlotResultValue.MultiSelect(result)
            )
        }

        else -> LLMSlotResult.Error(
            errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
            message = "Expected array or null, got ${jsonElement::class.simpleName}"
        )
    }
}

/**
 * Resolves one JSON string to a single option key, using the same key-then-value rule as the
 * multi-select parser, so a successful result always holds a key and never a display value.
 */
private fun parseSingleSelectIntoResult(
    jsonElement: JsonElement,
    nullable: Boolean,
    options: Map<String, String>,
): LLMSlotResult {
    return when (jsonElement) {
        is JsonNull -> {
            if (nullable) {
                LLMSlotResult.Success(null)
            } else {
                LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.NULL_NOT_ALLOWED,
                    message = "Value cannot be null"
                )
            }
        }

        is JsonPrimitive -> {
            // Only string content is matched, so a number is rejected even if its text equals an
            // option key.
            if (jsonElement.isString) {
                val stringContent = jsonElement.content
                when {
                    options.containsKey(stringContent) ->
                        LLMSlotResult.Success(
                            LLMSlotResult.LLMSlotResultValue.SingleSelect(stringContent)
                        )

                    // Same resolution as the multi-select case: key match first, then a value
                    // match to the keys carrying that value. A display value shared by several
                    // keys makes a match on that value an "Ambiguous option" error, because it
                    // does not resolve to a single key.
                    options.containsValue(stringContent) -> {
                        val keyForValue = options
                            .filterValues { it == stringContent }.keys
                        if (keyForValue.size == 1)
                            LLMSlotResult.Success(
                                LLMSlotResult.LLMSlotResultValue.SingleSelect(
                                    keyForValue.first()
                                )
                            )
                        else
                            LLMSlotResult.Error(
                                errorType = LLMSlotResult.ErrorType.INVALID_OPTION,
                                message = "Ambiguous option: $stringContent"
                            )
                    }

                    else -> LLMSlotResult.Error(
                        errorType = LLMSlotResult.ErrorType.INVALID_OPTION,
                        message = "Invalid option: $stringContent"
                    )
                }
            } else {
                LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                    message = "Expected string, got ${jsonElement.content}"
                )
            }
        }

        else -> LLMSlotResult.Error(
            errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
            message = "Expected string or null, got ${jsonElement::class.simpleName}"
        )
    }
}


/**
 * Accepts any JSON string as it is. Numbers and booleans are not converted to text but are
 * rejected, with their content in the message.
 */
private fun parseTextIntoResult(jsonElement: JsonElement, nullable: Boolean): LLMSlotResult {
    return when (jsonElement) {
        is JsonNull -> {
            if (nullable) {
                LLMSlotResult.Success(null)
            } else {
                LLMSlotResult.Error(LLMSlotResult.ErrorType.NULL_NOT_ALLOWED, "Value cannot be null")
            }
        }
        is JsonPrimitive -> {
            if (jsonElement.isString) {
                LLMSlotResult.Success(
                    LLMSlotResult.LLMSlotResultValue.Text(jsonElement.content)
                )
            } else {
                LLMSlotResult.Error(
                    LLMSlotResult.ErrorType.TYPE_MISMATCH,
                    "Expected string, got ${jsonElement.content}"
                )
            }
        }
        else -> LLMSlotResult.Error(
            LLMSlotResult.ErrorType.TYPE_MISMATCH,
            "Expected string or null, got ${jsonElement::class.simpleName}"
        )
    }
}

/**
 * Yields a Time from a JSON string by trying an ISO time first and then hour:minute without
 * padding. For example, 9:30 fails the ISO parse because the hour has one digit, and the fallback
 * reads it as hour 9, minute 30.
 */
private fun parseTimeIntoResult(jsonElement: JsonElement, nullable: Boolean): LLMSlotResult {
    return when (jsonElement) {
        is JsonNull -> handleNullInput(nullable) ?: LLMSlotResult.Error(
            errorType = LLMSlotResult.ErrorType.NULL_NOT_ALLOWED,
            message = "Value cannot be null"
        )

        is JsonPrimitive -> {
            if (jsonElement.isString) {
                val stringContent = jsonElement.content
                try {
                    val time = LocalTime.parse(stringContent)
                    LLMSlotResult.Success(
                        LLMSlotResult.LLMSlotResultValue.Time(value = time)
                    )
                } catch (e: IllegalArgumentException) {
                    // The nested try is needed because the fallback throws the same exception type
                    // as the first parse. Its catch turns a second failure into TYPE_MISMATCH.
                    try {
                        // Fall back to the HH:MM format
                        val time = LocalTime.parse(
                            stringContent,
                            LocalTime.Format(::buildTimeFormat)
                        )
                        LLMSlotResult.Success(
                            LLMSlotResult.LLMSlotResultValue.Time(value = time)
                        )
                    } catch (e: IllegalArgumentException) {
                        LLMSlotResult.Error(
                            errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                            message = "Could not parse time. Expected ISO format or HH:MM, got $stringContent"
                        )
                    }
                }
            } else {
                LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                    message = "Expected string or null, got ${jsonElement::class.simpleName}"
                )
            }
        }

        else -> LLMSlotResult.Error(
            errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
            message = "Expected string or null, got ${jsonElement::class.simpleName}"
        )
    }
}

/**
 * Extension function to get the value or null if it's an error
 */
fun LLMSlotResult.valueOrNull(): LLMSlotResult.LLMSlotResultValue? = when (this) {
    is LLMSlotResult.Success -> value
    else -> null
}
