package de.daldaro.tokenization

import de.daldaro.modelinput.Encoding

/**
 * Offset given to special tokens ([CLS], [SEP], [PAD]); real word pieces never span zero
 * characters.
 */
val specialTokenOffset: Pair<Long, Long> = Pair(0L, 0L)

/**
 * One tokenized sequence: token ids, type ids, attention mask and the character offsets of every
 * token within its pre-token.
 */
data class TokenizationOutput(
    val tokens: List<Long>,
    val typeIds: List<Long>,
    val attentionMask: List<Long>,
    val offsets: List<Pair<Long, Long>>,
)

fun toEncoding(output: TokenizationOutput): Encoding =
    Encoding(
        inputIds = output.tokens.toLongArray(),
        typeIds = output.typeIds.toLongArray(),
        attentionMask = output.attentionMask.toLongArray(),
    )
