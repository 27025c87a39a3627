/*
 * Models normalizer settings as a sealed hierarchy that kotlinx.serialization handles
 * polymorphically, choosing each variant by its serial name in the type discriminator.
 */
package de.daldaro.modelinference.qa

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration of a normalizer
 */
@Serializable
public sealed class QuestionAnsweringNormalizerConfig {
    /**
     * All three flags lack defaults, so serialized input must supply each one.
     */
    @Serializable
    @SerialName("bert")
    public data class Bert(
        val cleanText: Boolean,
        val stripAccents: Boolean,
        val lowercase: Boolean,
    ) : QuestionAnsweringNormalizerConfig()

    /**
     * As a field-free object, its serialized form holds only the "noop" type name.
     */
    @Serializable
    @SerialName("noop")
    public object Noop : QuestionAnsweringNormalizerConfig()

    @Serializable
    @SerialName("lowercase")
    public object Lowercase : QuestionAnsweringNormalizerConfig()
}
