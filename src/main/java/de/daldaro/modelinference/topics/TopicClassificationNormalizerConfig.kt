/*
 * Names which text normalizer to use; polymorphic serialization tells the variants apart by their
 * SerialName tags.
 */
package de.daldaro.modelinference.topics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class TopicClassificationNormalizerConfig {

    @Serializable
    @SerialName("bert")
    data class Bert(val cleanText: Boolean, val stripAccents: Boolean, val lowercase: Boolean) :
        TopicClassificationNormalizerConfig()

    @Serializable
    @SerialName("lowercase")
    data object Lowercase : TopicClassificationNormalizerConfig()

    @Serializable
    @SerialName("noop")
    data object Noop : TopicClassificationNormalizerConfig()
}
