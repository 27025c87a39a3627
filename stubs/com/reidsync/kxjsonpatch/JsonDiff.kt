// Stand-in for JsonDiff of kotlin-json-patch (io.github.reidsync, package com.reidsync.kxjsonpatch), which no
// registry serves. Computes an RFC 6902 JSON Patch (add / remove / replace operations) that turns one
// kotlinx-serialization JsonElement into another; JsonPatch.apply replays it.
package com.reidsync.kxjsonpatch

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

public object JsonDiff {
    /** The operations, as a JSON array, that turn [source] into [target]. */
    public fun asJson(source: JsonElement, target: JsonElement): JsonArray {
        val operations = mutableListOf<JsonElement>()
        diff("", source, target, operations)
        return JsonArray(operations)
    }

    private fun diff(path: String, source: JsonElement, target: JsonElement, out: MutableList<JsonElement>) {
        if (source == target) return
        when {
            source is JsonObject && target is JsonObject -> {
                for ((key, value) in source) {
                    val child = path + "/" + escape(key)
                    val other = target[key]
                    if (other == null) out += operation("remove", child, null) else diff(child, value, other, out)
                }
                for ((key, value) in target) {
                    if (key !in source) out += operation("add", path + "/" + escape(key), value)
                }
            }
            source is JsonArray && target is JsonArray -> {
                val common = minOf(source.size, target.size)
                for (i in 0 until common) diff("$path/$i", source[i], target[i], out)
                // Removed from the end first, so the indices still to remove stay valid.
                for (i in source.size - 1 downTo common) out += operation("remove", "$path/$i", null)
                for (i in common until target.size) out += operation("add", "$path/$i", target[i])
            }
            else -> out += operation("replace", path, target)
        }
    }

    private fun operation(op: String, path: String, value: JsonElement?): JsonObject = buildJsonObject {
        put("op", JsonPrimitive(op))
        put("path", JsonPrimitive(path))
        if (value != null) put("value", value)
    }

    private fun escape(key: String): String = key.replace("~", "~0").replace("/", "~1")
}
