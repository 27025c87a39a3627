/*
 * Converts plain Kotlin attribute maps into OpenTelemetry Attributes, the shared path used by span
 * links, events and builder attributes. Each value picks its key type from its runtime type, with
 * Int and Float widened to Long and Double.
 */
package de.daldaro.core.shared.tracing.otel

import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes

/**
 * Maps a value to the matching OpenTelemetry attribute key and value.
 * The type of a list is taken from its first element.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> convertAttribute(key: String, value: T): Pair<AttributeKey<T>, T> =
    when (value) {
        is String -> AttributeKey.stringKey(key) to value
        is Long -> AttributeKey.longKey(key) to value
        is Int -> AttributeKey.longKey(key) to value.toLong()
        is Double -> AttributeKey.doubleKey(key) to value
        is Float -> AttributeKey.doubleKey(key) to value.toDouble()
        is Boolean -> AttributeKey.booleanKey(key) to value
        is List<*> -> when (value.firstOrNull()) {
            // An empty list, or one whose first element is null, has no type to inspect, so it
            // becomes an empty string array.
            null -> AttributeKey.stringArrayKey(key) to emptyList<String>()
            is String -> AttributeKey.stringArrayKey(key) to value
            is Long -> AttributeKey.longArrayKey(key) to value
            is Int -> AttributeKey.longArrayKey(key) to value.map { (it as Int).toLong() }
            is Double -> AttributeKey.doubleArrayKey(key) to value
            is Float ->
                AttributeKey.doubleArrayKey(key) to
                    value.map {
                        (it as Float).toDouble()
                    }
            is Boolean -> AttributeKey.booleanArrayKey(key) to value
            else -> error("Unsupported list element type: ${value.firstOrNull()}")
        }
        else -> error("Unsupported attribute type: ${value::class}")
    } as Pair<AttributeKey<T>, T>

/**
 * Keys are added in map order, and an unsupported value throws before any Attributes are built.
 * For example, mapOf("n" to 3) yields longKey("n") with the value 3L.
 */
internal fun convertAttributes(attributes: Map<String, Any>): Attributes = Attributes.builder()
    .apply {
        attributes.forEach { (key, value) ->
            val (attributeKey, attributeValue) = convertAttribute(key, value)
            put(attributeKey, attributeValue)
        }
    }.build()
