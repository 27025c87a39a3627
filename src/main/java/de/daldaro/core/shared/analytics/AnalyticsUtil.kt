/*
 * Turns a JSON object of primitive values, given as text or as a JsonElement, into a map of Kotlin
 * String, Boolean, Long or Double values. A JSON null document gives null, and a nested object or
 * array fails to decode.
 */
package de.daldaro.core.shared.analytics

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

fun Json.decodeAnalyticsProperties(properties: String): Map<String, Any>? {
    return decodeFromString(
        MapSerializer(String.serializer(), JsonPrimitive.serializer()).nullable,
        properties,
    )?.toAnyValues()
}

fun Map<String, JsonPrimitive>.toAnyValues(): Map<String, Any>? {
    return mapValues { (_, value) ->
        when {
            // Only quoted JSON strings stay strings: "3" stays the String "3", while unquoted 3
            // becomes Long 3, 3.5 becomes Double and true becomes Boolean.
            value.isString -> value.content
            else -> {
                value.booleanOrNull
                    ?: value.longOrNull
                    ?: value.doubleOrNull
                    ?: error("Value type not supported: $value")
            }
        }
    }
}

fun Json.decodeAnalyticsProperties(properties: JsonElement): Map<String, Any>? {
    return decodeFromJsonElement(
        MapSerializer(String.serializer(), JsonPrimitive.serializer()).nullable,
        properties,
    )?.toAnyValues()
}
