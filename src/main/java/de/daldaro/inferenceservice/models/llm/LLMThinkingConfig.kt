/*
 * Models an LLM thinking setting as a sealed serializable hierarchy, so kotlinx.serialization tags
 * each variant with its SerialName as the polymorphic type discriminator.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface LLMThinkingConfig {
    @SerialName("adaptive")
    @Serializable
    data class Adaptive(
        @SerialName("budget_tokens")
        val budgetTokens: Int,
    ) : LLMThinkingConfig

    /**
     * Disabled has no budget field, so only its discriminator is serialized.
     */
    @SerialName("disabled")
    @Serializable
    data object Disabled : LLMThinkingConfig

    @SerialName("enabled")
    @Serializable
    data class Enabled(
        @SerialName("budget_tokens")
        val budgetTokens: Int,
    ) : LLMThinkingConfig
}
