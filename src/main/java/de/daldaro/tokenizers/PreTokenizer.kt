package de.daldaro.tokenizers

/**
 * The when is exhaustive over the sealed class, so every new config needs a branch here.
 */
internal fun PreTokenizerConfig.toPreTokenizer(): PreTokenizer {
    return when (this) {
        is PreTokenizerConfig.Bert -> BertPreTokenizer
        is PreTokenizerConfig.Daldaro -> DaldaroPreTokenizer
    }
}
