/*
 * Picks a pre-tokenizer; neither variant holds settings, so serialization tells the two data
 * objects apart by SerialName tag alone.
 */
package de.daldaro.modelinference.topics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class TopicClassificationPreTokenizerConfig {
    @Serializable
    @SerialName("bert")
    data object Bert : TopicClassificationPreTokenizerConfig()

    @Serializable
    @SerialName("daldaro")
    data object Daldaro : TopicClassificationPreTokenizerConfig()
}
