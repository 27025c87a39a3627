package de.daldaro.inferenceservice.models.agent

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Extra information about response messages.
 *
 * @param totalTokensCount Total token count, if known.
 * @param inputTokensCount Input token count, if known.
 * @param outputTokensCount Output token count, if known.
 */
@Serializable
data class ResponseMetaInfoV1(
    override val timestamp: Instant,
    val totalTokensCount: Int? = null,
    val inputTokensCount: Int? = null,
    val outputTokensCount: Int? = null,
    override val metadata: Map<String, JsonElement>? = null,
) : MessageMetaInfoV1
