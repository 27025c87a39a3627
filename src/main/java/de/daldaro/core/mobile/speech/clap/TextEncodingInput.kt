/*
 * Turns texts into padded token batches for a text encoder. Texts are split into chunks of at most
 * encodingMaxBatchSize. Each text becomes class token, word pieces and separator token, then is
 * truncated and mapped to ids. Each chunk is padded to its longest encoding.
 */
package de.daldaro.core.mobile.speech.clap

import de.daldaro.modelinput.BatchEncoding
import de.daldaro.modelinput.Encoding
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.tokenization.WordPieceTokenizer

object TextEncodingInput {

    data class Input(val text: String)

    fun constructInput(
        inputs: List<Input>,
        encodingMaxBatchSize: Int,
        tokenizer: WordPieceTokenizer,
    ): List<BatchEncoding> {
        /**
         * The last chunk may be smaller: 5 inputs with size 2 give chunks of 2, 2 and 1; chunked
         * throws on a size below 1.
         */
        return inputs.chunked(encodingMaxBatchSize).map { batch ->
            val encodings = batch.map { input ->
                val tokens = mutableListOf<String>()
                tokens.add(tokenizer.classToken)
                tokens.addAll(
                    tokenizer.tokensToWordPieces(PreTokenizer.encode(input.text)),
                )
                tokens.add(tokenizer.separatorToken)

                val truncatedTokens = tokenizer.truncate(tokens, insertSepToken = true)
                Encoding(
                    inputIds = tokenizer.tokensToIds(truncatedTokens).toLongArray(),
                    typeIds = LongArray(truncatedTokens.size) { 0 },
                    attentionMask = LongArray(truncatedTokens.size) { 1 },
                )
            }
            tokenizer.createBatchEncodingFromEncodings(
                batch = encodings,
                paddingStrategy = PaddingStrategy.BATCH_MAX,
            )
        }
    }
}
