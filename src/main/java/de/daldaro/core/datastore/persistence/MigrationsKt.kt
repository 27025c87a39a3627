@file:JvmName("MigrationsKt")

package de.daldaro.core.datastore.persistence

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Drops the given key from the [JsonElement] as long as it's a [JsonObject].
 */
public fun dropJsonKey(key: String): (JsonElement) -> JsonElement =
    { element ->
        if (element is JsonObject) {
            // Rebuilds the object without key, keeping order; a missing key gives an equal copy,
            // and non-objects pass through unchanged.
            buildJsonObject {
                for ((k, v) in element) {
                    if (k != key) {
                        put(k, v)
                    }
                }
            }
        } else {
            element
        }
    }

/**
 * Extracts the up migrations from the list of migrations.
 */
public fun <MigratedType> List<Migration<MigratedType>>.extractUp(): List<(JsonElement) -> JsonElement> =
    this.map { it.up }

/**
 * Converts a list of up functions to a list of migrations that can be applied only forward.
 */
public fun <MigratedType> List<(JsonElement) -> JsonElement>.onlyUp(): List<Migration<MigratedType>> =
    this.map { Migration(it) { throw UnsupportedOperationException("Down migration is not supported") } }

/**
 * Converts a list of migrations that migrate a single [MigratedType] to a list of migrations that can be applied to a [List]
 * of [MigratedType]s.
 */
public fun <MigratedType> List<Migration<MigratedType>>.convertMigrationToListMigration(): List<Migration<List<MigratedType>>> =
    this.map {
        // Applies the single-item migration to each array element; jsonArray throws if the element
        // is not an array, and an empty array stays empty.
        Migration(
            { element: JsonElement ->
                JsonArray(element.jsonArray.map(it.up))
            },
            { element: JsonElement ->
                JsonArray(element.jsonArray.map(it.down))
            },
        )
    }

/**
 * Converts a list of migrations that migrate a single [MigratedType] to a list of migrations that can be applied to a [Map]
 * of [MigratedType]s.
 */
public fun <Key, MigratedType> List<Migration<MigratedType>>.convertMigrationToMapMigration(): List<Migration<Map<Key, MigratedType>>> =
    this.map {
        // Keys are kept and only values are migrated; jsonObject throws if the element is not an
        // object, and Key is never checked.
        Migration(
            { element: JsonElement ->
                JsonObject(element.jsonObject.mapValues { (_, value) -> it.up(value) })
            },
            { element: JsonElement ->
                JsonObject(element.jsonObject.mapValues { (_, value) -> it.down(value) })
            },
        )
    }
