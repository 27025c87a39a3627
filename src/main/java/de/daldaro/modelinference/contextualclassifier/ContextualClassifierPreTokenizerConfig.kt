/*
 * Serializable sealed choice of pre-tokenizer, where each object's SerialName is the tag that
 * picks it and neither variant carries settings.
 */
package de.daldaro.modelinference.contextualclassifier

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ContextualClassifierPreTokenizerConfig {
    @Serializable
    @SerialName("bert")
    data object Bert : ContextualClassifierPreTokenizerConfig()

    @Serializable
    @SerialName("daldaro")
    data object Daldaro : ContextualClassifierPreTokenizerConfig()
}
