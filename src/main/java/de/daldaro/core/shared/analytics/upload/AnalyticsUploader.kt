package de.daldaro.core.shared.analytics.upload

import kotlinx.serialization.json.JsonPrimitive

/**
 * The URL of the analytics API.
 */
private const val ANALYTICS_API_URL = "https://analytics.example/v3/analytics/write"

/**
 * Default size of a batch of logs that are uploaded at once.
 */
private const val ANALYTICS_UPLOAD_BATCH_SIZE: Long = 1000

/**
 * Any value that is not a number, string or boolean throws IllegalArgumentException. Strings are
 * cut to 10000 characters.
 */
internal fun Map<String, Any>.toPrimitiveValues(): Map<String, JsonPrimitive> = mapValues { (_, value) ->
    when (value) {
        is Number -> JsonPrimitive(value)
        is String -> JsonPrimitive(value.take(10000))
        is Boolean -> JsonPrimitive(value)
        else -> throw IllegalArgumentException("Value type not supported: $value")
    }
}

/**
 * Only tag values are cut, to 1000 characters. Tag names are kept unchanged.
 */
internal fun Map<String, String>.trimKeyValues(): Map<String, String> = mapValues { (_, value) ->
    value.take(1000)
}
