package de.daldaro.tokenization

import de.daldaro.modelinput.BatchEncoding
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.modelinput.toBatchEncoding
import de.daldaro.tokenizers.SentencePieceBPE
import de.daldaro.tokenizers.SentencePieceBPEConfig

/**
 * Tokenizes pre-tokens with a SentencePiece BPE vocabulary into a sequence framed by the
 * beginning- and end-of-sequence tokens of the config (where it has them), cut to [maxLength].
 */
class SentencePieceBPETokenizer(
    val config: SentencePieceBPEConfig,
    val maxLength: Int,
) {
    private val model = SentencePieceBPE(config)

    private val paddingTokenId: Long = (if (config.padId >= 0) config.padId else config.unkId).toLong()

    fun tokenize(pretokens: List<String>): TokenizationOutput {
        val pieces = pretokens.flatMap { model.tokenize(it) }
        val ids = mutableListOf<Long>()
        val offsets = mutableListOf<Pair<Long, Long>>()
        if (config.bosId >= 0) {
            ids.add(config.bosId.toLong())
            offsets.add(specialTokenOffset)
        }
        pieces.forEach {
            ids.add(it.id.toLong())
            offsets.add(it.offset.first.toLong() to it.offset.second.toLong())
        }
        val hasEos = config.eosId >= 0
        val limit = if (hasEos) maxLength - 1 else maxLength
        val truncatedIds = ids.take(limit).toMutableList()
        val truncatedOffsets = offsets.take(limit).toMutableList()
        if (hasEos) {
            truncatedIds.add(config.eosId.toLong())
            truncatedOffsets.add(specialTokenOffset)
        }
        return TokenizationOutput(
            tokens = truncatedIds,
            typeIds = truncatedIds.map { 0L },
            attentionMask = truncatedIds.map { 1L },
            offsets = truncatedOffsets,
        )
    }

    fun createBatchEncodingFromTokenization(
        batch: List<TokenizationOutput>,
        paddingStrategy: PaddingStrategy,
    ): BatchEncoding =
        batch.map { toEncoding(it) }.toBatchEncoding(
            paddingStrategy = paddingStrategy,
            paddingTokenId = paddingTokenId,
            maxLength = maxLength,
        )
}
