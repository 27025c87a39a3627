/*
 * Runs text through the normalizer, then the pre-tokenizer, then the word-piece tokenizer, always
 * in that order; encode returns the word-piece strings, while tokenize also passes padding and the
 * type id to build a TokenizationOutput.
 */
package de.daldaro.tokenizers

import de.daldaro.tokenization.TokenizationOutput
import de.daldaro.tokenization.WordPieceTokenizer

data class WordPieceTokenizerWrapper(
    val normalizer: Normalizer,
    val preTokenizer: PreTokenizer,
    val wordPieceTokenizer: WordPieceTokenizer,
) {
    fun encode(text: String): List<String> {
        return wordPieceTokenizer.tokensToWordPieces(
            preTokenizer.preTokenize(normalizer.normalize(
                text,
            ))
        )
    }
    fun tokenize(text: String, padding: Boolean, typeId: Long = 0): TokenizationOutput {
        return wordPieceTokenizer.tokenize(
            preTokenizer.preTokenize(normalizer.normalize(
                text,
            )),
            padding,
            typeId=typeId
        )
    }
}
