// Stand-in for JsonPatch of kotlin-json-patch (io.github.reidsync, package com.reidsync.kxjsonpatch), which no
// registry serves. Applies an RFC 6902 JSON Patch (the add / remove / replace operations JsonDiff makes) to a
// kotlinx-serialization JsonElement and returns the patched copy.
package com.reidsync.kxjsonpatch

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public object JsonPatch {
    /** Applies the operations of [patch] (a JSON array) to [source] in order. */
    public fun apply(patch: JsonElement, source: JsonElement): JsonElement =
        patch.jsonArray.fold(source) { document, operation ->
            val fields = operation.jsonObject
            val op = fields.getValue("op").jsonPrimitive.content
            val path = parse(fields.getValue("path").jsonPrimitive.content)
            when (op) {
                "add", "replace" -> {
                    val value = fields["value"] ?: throw IllegalArgumentException("$op without a value")
                    change(document, path, 0, op, value)
                }
                "remove" -> change(document, path, 0, op, null)
                else -> throw IllegalArgumentException("Unsupported patch operation: $op")
            }
        }

    private fun parse(pointer: String): List<String> {
        if (pointer.isEmpty()) return emptyList()
        require(pointer.startsWith("/")) { "Invalid JSON pointer: $pointer" }
        return pointer.substring(1).split("/").map { it.replace("~1", "/").replace("~0", "~") }
    }

    private fun change(node: JsonElement, path: List<String>, depth: Int, op: String, value: JsonElement?): JsonElement {
        if (path.isEmpty()) {
            require(op != "remove") { "Cannot remove the whole document" }
            return value!!
        }
        val token = path[depth]
        val last = depth == path.size - 1
        return when (node) {
            is JsonObject -> {
                val fields = node.toMutableMap()
                if (last) {
                    when (op) {
                        "remove" -> fields.remove(token) ?: throw IllegalArgumentException("No member $token")
                        "replace" -> {
                            require(token in fields) { "No member $token" }
                            fields[token] = value!!
                        }
                        else -> fields[token] = value!!
                    }
                } else {
                    val child = fields[token] ?: throw IllegalArgumentException("No member $token")
                    fields[token] = change(child, path, depth + 1, op, value)
                }
                JsonObject(fields)
            }
            is JsonArray -> {
                val items = node.toMutableList()
                val index = if (token == "-") items.size else token.toInt()
                if (last) {
                    when (op) {
                        "add" -> items.add(index, value!!)
                        "remove" -> items.removeAt(index)
                        else -> items[index] = value!!
                    }
                } else {
                    items[index] = change(items[index], path, depth + 1, op, value)
                }
                JsonArray(items)
            }
            else -> throw IllegalArgumentException("Cannot follow ${path.joinToString("/")} into a value")
        }
    }
}
