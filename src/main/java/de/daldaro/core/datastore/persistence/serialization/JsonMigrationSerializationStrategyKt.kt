/*
 * Provides the package-internal logger through which the JSON migration strategy reports pending
 * data version upgrades.
 */
@file:JvmName("JsonMigrationSerializationStrategyKt")

package de.daldaro.core.datastore.persistence.serialization

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.util.logger
import kotlinx.serialization.json.Json


internal val logger: Logger = logger("JsonMigrationSerializationStrategy")
