/*
 * Adapts a WordPiece tokenizer to the names tokenizer interface by forwarding tokenization and
 * batch encoding unchanged, so it can be used in place of the SentencePiece variant.
 */
package de.daldaro.core.mobile.speech.alignerencoder

import de.daldaro.modelinput.BatchEncoding
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.tokenization.TokenizationOutput
import de.daldaro.tokenization.WordPieceTokenizer

class AlignerEncoderWordPieceNamesTokenizer(
    val wordPieceTokenizer: WordPieceTokenizer
) : AlignerEncoderNamesTokenizer {
    override fun tokenize(pretokens: List<String>): TokenizationOutput {
        return wordPieceTokenizer.tokenize(pretokens)
    }

    /**
     * Padding is left wholly to the wrapped tokenizer; this adapter adds no logic of its own.
     */
    override fun createBatchEncodingFromTokenization(
        batch: List<TokenizationOutput>,
        paddingStrategy: PaddingStrategy,
    ): BatchEncoding {
        return wordPieceTokenizer.createBatchEncodingFromTokenization(batch, paddingStrategy)
    }
}
