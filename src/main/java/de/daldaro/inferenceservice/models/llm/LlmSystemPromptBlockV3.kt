/*
 * Serializable block of system-prompt text; a missing isCachePoint decodes as false.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class LlmSystemPromptBlockV3(
    val content: String,
    val isCachePoint: Boolean = false,
)
