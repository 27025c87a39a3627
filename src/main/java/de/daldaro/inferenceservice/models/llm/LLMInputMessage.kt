package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One message of an [LLMMessageRequestV4]: who wrote it and its content blocks.
 */
@Serializable
data class LLMInputMessage(
    val role: String,
    val content: List<ContentBlock>,
) {
    @Serializable
    sealed interface ContentBlock {
        @SerialName("text")
        @Serializable
        data class Text(val text: String) : ContentBlock
    }
}
