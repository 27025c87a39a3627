/*
 * Serializable chat message with a role and text; isCachePoint may be omitted and then defaults to
 * false.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class LlmMessageV3(
    val role: String,
    val content: String,
    val isCachePoint: Boolean = false,
)
