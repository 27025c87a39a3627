/*
 * Describes which normalizer to build, in a form kotlinx.serialization can read and write. Each
 * SerialName is the type tag that picks the variant.
 */
package de.daldaro.tokenizers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Config to create a [Normalizer].
 */
@Serializable
sealed class NormalizerConfig {

    /**
     * See [BertNormalizer].
     */
    @Serializable
    @SerialName("bert")
    data class Bert(val cleanText: Boolean, val stripAccents: Boolean, val lowercase: Boolean) : NormalizerConfig()

    /**
     * Maps to NoopNormalizer, which leaves text unchanged.
     */
    @Serializable
    @SerialName("noop")
    data object Noop : NormalizerConfig()

    @Serializable
    @SerialName("lowercase")
    data object Lowercase : NormalizerConfig()
}
