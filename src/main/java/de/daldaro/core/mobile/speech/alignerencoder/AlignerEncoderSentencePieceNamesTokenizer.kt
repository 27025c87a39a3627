/*
 * Adapts a SentencePiece BPE tokenizer to the names tokenizer interface by passing both calls
 * straight through, so the transcriber can use it in place of the WordPiece variant.
 */
package de.daldaro.core.mobile.speech.alignerencoder

import de.daldaro.modelinput.BatchEncoding
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.tokenization.SentencePieceBPETokenizer
import de.daldaro.tokenization.TokenizationOutput

class AlignerEncoderSentencePieceNamesTokenizer(
    val sentencePieceBPETokenizer: SentencePieceBPETokenizer
) : AlignerEncoderNamesTokenizer {
    override fun tokenize(pretokens: List<String>): TokenizationOutput {
        return sentencePieceBPETokenizer.tokenize(pretokens)
    }

    /**
     * The padding strategy is forwarded unchanged; the transcriber always passes BATCH_MAX.
     */
    override fun createBatchEncodingFromTokenization(
        batch: List<TokenizationOutput>,
        paddingStrategy: PaddingStrategy,
    ): BatchEncoding {
        return sentencePieceBPETokenizer.createBatchEncodingFromTokenization(batch, paddingStrategy)
    }
}
