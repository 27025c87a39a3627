package de.daldaro.core.datastore.persistence

import kotlinx.serialization.json.JsonElement

/**
 * A migration that can be applied to a datastore.
 *
 * It must contain a [up] function and a [down] function.
 * The [up] function is used to migrate the datastore to the next version.
 *
 * It can transform the previous serialized data into the new format.
 */
public data class Migration<MigratedType>(
    val up: (JsonElement) -> JsonElement,
    val down: (JsonElement) -> JsonElement,
)
