package de.daldaro.core.mobile.speech.alignerencoder

import de.daldaro.modelinput.BatchEncoding
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.tokenization.TokenizationOutput

/**
 * Hides which subword tokenizer is in use, so WordPiece and SentencePiece BPE models share one
 * call path.
 */
interface AlignerEncoderNamesTokenizer {
    /**
     * Tokenize the given pre-tokens.
     */
    fun tokenize(pretokens: List<String>): TokenizationOutput

    /**
     * Create a [BatchEncoding] from a list of [TokenizationOutput]s by
     * padding with the given [paddingStrategy].
     */
    fun createBatchEncodingFromTokenization(
        batch: List<TokenizationOutput>,
        paddingStrategy: PaddingStrategy,
    ): BatchEncoding
}
