package de.daldaro.tokenizers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration for a pre-tokenizer.
 *
 * Use the [toPreTokenizer] method to create a [de.daldaro.tokenizers.PreTokenizer] instance.
 */
@Serializable
sealed class PreTokenizerConfig {
    /**
     * Serialization-friendly pendant to [de.daldaro.tokenizers.BertPreTokenizer]
     */
    @Serializable
    @SerialName("bert")
    data object Bert : PreTokenizerConfig()

    /**
     * Serialization-friendly pendant to [de.daldaro.tokenizers.DaldaroPreTokenizer]
     */
    @Serializable
    @SerialName("daldaro")
    data object Daldaro : PreTokenizerConfig()
}
