/*
 * Models the choice of text normalizer as a serializable sealed hierarchy, where the SerialName of
 * each variant is the tag that picks it when a config is decoded.
 */
package de.daldaro.modelinference.contextualclassifier

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ContextualClassifierNormalizerConfig {
    @Serializable
    @SerialName("bert")
    data class Bert(
        val cleanText: Boolean,
        val stripAccents: Boolean,
        val lowercase: Boolean,
    ) : ContextualClassifierNormalizerConfig()

    @Serializable
    @SerialName("lowercase")
    data object Lowercase : ContextualClassifierNormalizerConfig()

    @Serializable
    @SerialName("noop")
    data object Noop : ContextualClassifierNormalizerConfig()
}
