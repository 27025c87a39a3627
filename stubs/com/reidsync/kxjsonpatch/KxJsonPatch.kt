// Stand-in for io.github.reidsync:kotlin-json-patch (package com.reidsync.kxjsonpatch), which no
// registry serves: RFC 6902 JSON Patch documents over kotlinx.serialization JsonElements. JsonDiff
// writes "add", "remove" and "replace" operations (arrays that differ are replaced whole);
// JsonPatch applies "add", "remove" and "replace".
package com.reidsync.kxjsonpatch

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private fun escape(key: String) = key.replace("~", "~0").replace("/", "~1")

private fun unescape(token: String) = token.replace("~1", "/").replace("~0", "~")

object JsonDiff {
    /** The JSON Patch that turns [source] into [target]. */
    fun asJson(source: JsonElement, target: JsonElement): JsonArray {
        val operations = mutableListOf<JsonElement>()
        diff("", source, target, operations)
        return JsonArray(operations)
    }

    private fun operation(op: String, path: String, value: JsonElement? = null) = buildJsonObject {
        put("op", op)
        put("path", path)
        if (value != null) put("value", value)
    }

    private fun diff(path: String, source: JsonElement, target: JsonElement, out: MutableList<JsonElement>) {
        if (source == target) return
        if (source is JsonObject && target is JsonObject) {
            for (key in source.keys) {
                if (key !in target) out.add(operation("remove", "$path/${escape(key)}"))
            }
            for ((key, value) in target) {
                val childPath = "$path/${escape(key)}"
                val old = source[key]
                if (old == null) out.add(operation("add", childPath, value)) else diff(childPath, old, value, out)
            }
        } else {
            out.add(operation("replace", path, target))
        }
    }
}

object JsonPatch {
    /** Applies the JSON Patch [patch] to [source] and returns the result. */
    fun apply(patch: JsonElement, source: JsonElement): JsonElement {
        var document = source
        for (operation in patch as JsonArray) {
            val fields = operation.jsonObject
            val op = fields.getValue("op").jsonPrimitive.content
            val path = fields.getValue("path").jsonPrimitive.content
            val tokens = if (path.isEmpty()) emptyList() else path.removePrefix("/").split("/").map(::unescape)
            document = when (op) {
                "add" -> set(document, tokens, fields.getValue("value"), insert = true)
                "replace" -> set(document, tokens, fields.getValue("value"), insert = false)
                "remove" -> set(document, tokens, null, insert = false)
                else -> throw UnsupportedOperationException("JSON Patch operation $op is not supported")
            }
        }
        return document
    }

    /**
     * [document] with the value at [tokens] set to [value] (inserted into an array when [insert]),
     * or removed when [value] is null.
     */
    private fun set(document: JsonElement, tokens: List<String>, value: JsonElement?, insert: Boolean): JsonElement {
        if (tokens.isEmpty()) return value ?: JsonPrimitive(null as String?)
        val key = tokens.first()
        return when (document) {
            is JsonObject -> {
                val child = document[key]
                val updated = if (tokens.size == 1) value else set(child ?: JsonObject(emptyMap()), tokens.drop(1), value, insert)
                JsonObject(if (updated == null) document - key else document + (key to updated))
            }
            is JsonArray -> {
                val items = document.toMutableList()
                val index = if (key == "-") items.size else key.toInt()
                if (tokens.size == 1) {
                    if (value == null) items.removeAt(index) else if (insert) items.add(index, value) else items[index] = value
                } else {
                    items[index] = set(items[index], tokens.drop(1), value, insert)
                }
                JsonArray(items)
            }
            else -> throw IllegalArgumentException("Path segment $key does not exist")
        }
    }
}
