package de.daldaro.core.mobile.util

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private val passwordSignalWords = listOf("password", "secret", "token", "credential")

private val json = Json { ignoreUnknownKeys = true }

class PasswordMasker {

    /**
     * True for objects, arrays and quoted strings; e.g. "{\"a\":1}" and "\"abc\"" give true, while
     * "42", "true" and unparseable "hello" give false.
     */
    private fun isJsonString(str: String): Boolean {
        return try {
            val element = json.parseToJsonElement(str)
            val isJsonPrimitive: Boolean = element is JsonPrimitive
            val jsonPrimitiveElement: JsonPrimitive? = element as? JsonPrimitive

            // if isJsonPrimitive and jsonPrimitiveElement.content is the same as str, then
            // str is just a plain value and not a json-encoded structure
            if (isJsonPrimitive) {
                return jsonPrimitiveElement?.content != str
            }

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Replaces the value of a property with "****" if the property name matches a password signal word
     * and recursively masks all following elements
     * and if a value looks like a json-string: if the json string has properties matching a password signal word,
     * the string-representation of the json will be updated with "****" for the value
     */
    private fun maskPasswordsInJsonElement(element: JsonElement): JsonElement {
        return when (element) {
            is JsonObject -> {
                // replace passwords immediately if property name matches signal word
                val maskedMap = element.mapValues { (key, value) ->
                    if (passwordSignalWords.any { signalWord ->
                            // check if "key" matches any of the password signal words (e.g.
                            // "nestedPassword" would match "password")
                            key.contains(signalWord, ignoreCase = true)
                        }
                    ) {
                        // A matching key replaces the whole value, even an object or array;
                        // substring matching means "tokenizer" is masked too.
                        JsonPrimitive("****")
                    } else {
                        // for the "else", we recursively mask passwords in the value
                        maskPasswordsInJsonElement(value)
                    }
                }

                JsonObject(maskedMap)
            }
            is JsonArray -> {
                JsonArray(element.map { maskPasswordsInJsonElement(it) })
            }
            is JsonPrimitive -> {
                if (element.isString) {
                    val content = element.content
                    if (isJsonString(content)) {
                        // The string is parsed, masked and re-encoded so it stays a string; JSON
                        // nested inside strings is handled to any depth.
                        val nestedJson = Json.parseToJsonElement(content)
                        val maskedNested = maskPasswordsInJsonElement(nestedJson)
                        JsonPrimitive(Json.encodeToString(maskedNested))
                    } else {
                        element // non-JSON string, leave as is
                    }
                } else {
                    element // other primitives unchanged
                }
            }
        }
    }

    /**
     * Returns a new map with the same keys; e.g. "apiToken" -> "abc" becomes "****", and "data" ->
     * "{\"userPassword\":\"x\"}" becomes "{\"userPassword\":\"****\"}".
     */
    fun mask(data: Map<String, String>): Map<String, String> {
        val result = mutableMapOf<String, String>()
        for ((key, value) in data) {
            if (passwordSignalWords.any { signalWord ->
                    // check if "key" matches any of the password signal words (e.g.
                    // "nestedPassword" would match "password")
                    key.contains(signalWord, ignoreCase = true)
                }) {
                result[key] = "****" // mask entire value if key looks like containing a password
            } else {
                if (isJsonString(value)) {
                    val jsonElement = Json.parseToJsonElement(value)
                    val masked = maskPasswordsInJsonElement(jsonElement)
                    // Re-encoding drops the original whitespace, so JSON values change textually
                    // even when nothing was masked.
                    result[key] = Json.encodeToString(masked)
                } else {
                    result[key] = value
                }
            }
        }
        return result
    }
}
