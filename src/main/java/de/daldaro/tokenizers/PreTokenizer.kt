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

/**
 * Second stage of a tokenizer: splits pre-tokens into smaller pre-tokens.
 */
sealed interface PreTokenizer {
    fun preTokenize(preTokens: PreTokens): PreTokens
}

/**
 * Pre-tokenizes a whole normalized text, which starts as a single pre-token.
 */
fun PreTokenizer.preTokenize(normalized: NormalizedString): List<String> =
    preTokenize(PreTokens.fromString(normalized.value)).value
