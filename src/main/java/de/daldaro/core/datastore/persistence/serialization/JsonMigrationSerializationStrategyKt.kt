@file:JvmName("JsonMigrationSerializationStrategyKt")

package de.daldaro.core.datastore.persistence.serialization

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.util.logger
import kotlinx.serialization.json.Json

/**
 * Writes default-valued properties too, so stored JSON carries every field.
 */
internal val json = Json {
    encodeDefaults = true
}

internal val logger: Logger = logger("JsonMigrationSerializationStrategy")
