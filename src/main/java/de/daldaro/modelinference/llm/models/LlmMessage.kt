package de.daldaro.modelinference.llm.models

import kotlinx.serialization.Serializable

/**
 * @param role the sender of the message.
 * @param content the content of the message.
 * @param isCachePoint set this to true if this message marks a prompt cache point in the
 *    conversation.
 */
@Serializable
data class LlmMessage(
    val role: String,
    val content: String,
    val isCachePoint: Boolean = false
)
