/*
 * Turns a string property map into typed UI rows. Values are first masked through passwordMasker.
 * Each one is then classified in a fixed order: boolean, link, flat JSON object, other JSON, or
 * plain string. The private extensions support that classification.
 */
package de.daldaro.core.mobile.ui.components.settings.util

import de.daldaro.core.mobile.ui.components.settings.PropertyRowData
import de.daldaro.core.mobile.util.PasswordMasker
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class DevicePropertiesUiMapper(
    private val passwordMasker: PasswordMasker
) {
    /**
     * Returns null for unparsable text and for JSON scalars: "42" parses to a primitive with
     * content "42" and "\"abc\"" to content abc, both matching the input. Only objects and arrays,
     * where jsonPrimitive throws, come back.
     */
    private fun String.asJson(): JsonElement? {
        return try {
            val jsonElement = Json.parseToJsonElement(this)
            try {
                val contentValue = jsonElement.jsonPrimitive.content
                if (contentValue == this || "\"$contentValue\"" == this) {
                    null
                } else {
                    jsonElement
                }
            } catch (exception: IllegalArgumentException) {
                jsonElement
            }
        } catch (exception: SerializationException) {
            null
        }
    }

    /**
     * Succeeds only for an object whose values are all primitives, so {"a":1} gives a=1, while
     * arrays or nested values throw and yield null.
     */
    private fun JsonElement.asPlainMap(): Map<String, String>? {
        return try {
            this.jsonObject.map { entry -> entry.key to entry.value.jsonPrimitive.content }.toMap()
        } catch (exception: IllegalArgumentException) {
            null
        }
    }

    private fun String.isLink(): Boolean {
        return (startsWith("http:") || (startsWith("https:") || (startsWith("www.") || startsWith("company.example"))))
    }

    fun mapToPropertyRowData(properties: Map<String, String>): List<PropertyRowData> {
        return passwordMasker.mask(properties)
            .map { (key, value) ->
                when {
                    value.lowercase().toBooleanStrictOrNull() != null ->
                        PropertyRowData.BooleanProperty(key, value.toBoolean())
                    value.isLink() -> PropertyRowData.LinkProperty(key, value)
                    // Arrays and nested objects fall back to JsonProperty; JSON and string rows
                    // keep at most 1000 characters.
                    value.asJson() != null -> value.asJson()!!.asPlainMap()?.let { rows ->
                        PropertyRowData.MapProperty(key, rows)
                    }
                    ?: PropertyRowData.JsonProperty(key, value.take(1000))
                    else -> PropertyRowData.StringProperty(key, value.take(1000))
                }
            }
    }
}
