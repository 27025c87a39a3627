package de.daldaro.inferenceservice.models.agent

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Meta information about a message
 */
@Serializable
sealed interface MessageMetaInfoV1 {
    /**
     * Timestamp of the message
     */
    val timestamp: Instant

    /**
     * Metadata of the message as a map of key-value pairs.
     */
    val metadata: Map<String, JsonElement>?
}
