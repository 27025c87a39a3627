/*
 * Serializable request metadata implementing MessageMetaInfoV1, with a required timestamp and
 * optional free-form JSON metadata.
 */
package de.daldaro.inferenceservice.models.agent

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * metadata defaults to null, so input without that field still decodes.
 */
@Serializable
data class RequestMetaInfoV1(
    override val timestamp: Instant,
    override val metadata: Map<String, JsonElement>? = null
) : MessageMetaInfoV1
