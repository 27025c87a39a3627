/*
 * Shared Json configuration that also writes properties still holding their default values.
 */
package de.daldaro.core.datastore.persistence.serialization

import kotlinx.serialization.json.Json

internal val json = Json { encodeDefaults = true }
