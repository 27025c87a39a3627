/*
 * Converts lists of pretokens into WordPiece ids for a model. Each pretoken is optionally
 * lowercased and split greedily into the longest matches found in the vocabulary, and the
 * resulting pieces are concatenated. tokenize then wraps the pieces in class and separator tokens,
 * truncates them to maxLength, optionally pads them, and returns ids together with type ids, an
 * attention mask and character offsets. The two vocabulary maps built at construction are the only
 * shared state, and every lookup that misses throws IllegalArgumentException.
 */
package de.daldaro.tokenization

import de.daldaro.modelinput.BatchEncoding
import de.daldaro.modelinput.Encoding
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.modelinput.toBatchEncoding

class WordPieceTokenizer(
    vocab: List<String>,
    val maxLength: Int,
    val lowercase: Boolean,
    val classToken: String = "[CLS]",
    val paddingToken: String = "[PAD]",
    val separatorToken: String = "[SEP]",
    val unknownToken: String = "[UNK]"
) {
    /**
     * Only tokensToPretokens reads this list, and it uses it to drop these tokens when rebuilding
     * words.
     */
    private val specialTokens = listOf(unknownToken, classToken, paddingToken, separatorToken)

    // Tokens in the vocabulary are very different from natural language words.
    // They can be whole words, but can also be just single characters, and yet another complexity is that
    // they also include externally prefixed tokens (e.g: `##zation` instead of `zation`).
    // To summarize: The tokenizer takes a greedy approach and looks for the largest possible substring to replace with a token.
    // So if a word exists in the dictionary as a whole, it will be used as a token, else it will be broken down into subword tokens.
    private val vocab = vocab.withIndex().associate { it.value to it.index.toLong() } // Word to ID mapping
    /**
     * If a word appears twice in vocab, associate keeps its last index, so the earlier index has
     * no entry here and idToToken throws for it.
     */
    private val vocabReversed = this.vocab.entries.associate { it.value to it.key } // ID to Word mapping

    private fun pad(tokens: List<String>, paddingLength: Int = maxLength): List<String> {
        // When tokens already hold paddingLength or more entries, the range is empty and the list
        // is returned unchanged, never shortened.
        val paddingTokens = (tokens.size until paddingLength).map { paddingToken }
        return tokens + paddingTokens
    }

    /**
     * The padding id is looked up on every call, so a vocabulary without paddingToken makes this
     * throw.
     */
    fun createBatchEncodingFromEncodings(batch: List<Encoding>, paddingStrategy: PaddingStrategy): BatchEncoding =
        batch.toBatchEncoding(
            paddingStrategy = paddingStrategy,
            paddingTokenId = tokenToId(paddingToken),
            maxLength = maxLength
        )

    fun createBatchEncodingFromTokenization(
        batch: List<TokenizationOutput>,
        paddingStrategy: PaddingStrategy
    ): BatchEncoding = createBatchEncodingFromEncodings(batch.map { toEncoding(it) }, paddingStrategy = paddingStrategy)

    fun getDanglingMask(ids: List<Long>): List<Boolean> =
        ids.map { id -> isTokenDangling(id) }

    fun getDanglingMaskFromStrings(tokens: List<String>): List<Boolean> =
        tokens.map { token -> isTokenStringDangling(token) }

    fun idToToken(id: Long): String = vocabReversed[id] ?: throw IllegalArgumentException("Id $id not found in vocab")

    fun idsToTokens(ids: List<Long>): List<String> = ids.map(::idToToken)

    fun isTokenDangling(id: Long): Boolean = idToToken(id).startsWith("##")

    fun isTokenStringDangling(token: String) = token.startsWith("##")

    fun tokenToId(token: String): Long = this.vocab[token] ?: throw IllegalArgumentException("Token $token not found in vocab")

    /**
     * Every token, including the special ones, must exist in the vocabulary, or tokensToIds
     * throws.
     */
    fun tokenize(pretokens: List<String>, padding: Boolean = false, typeId: Long = 0): TokenizationOutput {
        val (tokens, offsets) = tokensToWordPiecesWithOffsets(pretokens)
        val (tokensWithSpecial, offsetsWithSpecial) = truncateWithOffsets(
            tokens = listOf(classToken) + tokens + listOf(separatorToken),
            offsets = listOf(specialTokenOffset) + offsets + listOf(specialTokenOffset),
            insertSepToken = true
        )

        val paddedTokens = if (padding) pad(tokensWithSpecial) else tokensWithSpecial
        val paddedOffsets = if (padding) {
            // Offsets get one specialTokenOffset per padding token so they stay index-aligned with
            // paddedTokens.
            offsetsWithSpecial + (tokensWithSpecial.size until maxLength).map { specialTokenOffset }
        } else {
            offsetsWithSpecial
        }

        val ids = tokensToIds(paddedTokens)
        val tokenTypeIds = (1..paddedTokens.size).map { typeId }
        // For example, 3 real tokens padded to 5 give the mask [1, 1, 1, 0, 0]; without padding
        // the second range is 1..0 and adds nothing.
        val attentionMask = (1..tokensWithSpecial.size).map { 1L } + (1..(paddedTokens.size - tokensWithSpecial.size)).map { 0L }

        return TokenizationOutput(
            tokens = ids,
            typeIds = tokenTypeIds,
            attentionMask = attentionMask,
            offsets = paddedOffsets
        )
    }

    fun tokenizeToken(token: String): List<String> = tokenizeTokenWithOffsets(token).first

    /**
     * For example, with "token" and "##ization" in the vocabulary, "tokenization" becomes
     * ["token", "##ization"] with offsets (0, 5) and (5, 12).
     */
    fun tokenizeTokenWithOffsets(token: String): Pair<List<String>, List<Pair<Long, Long>>> {
        val tokens = ArrayList<String>()
        val offsets = ArrayList<Pair<Long, Long>>()

        var start = 0

        while (start < token.length) {
            var isUnkToken = true
            // end starts at the full length and shrinks one character at a time, so the first
            // match found is the longest piece starting at start.
            var end = token.length
            var currentSubstring: String? = null
            while (start < end) {
                var substring = token.substring(start, end)
                // Only pieces after the first get the "##" prefix, which marks them as continuing
                // a word.
                if (start > 0) {
                    substring = "##$substring"
                }
                if (this.vocab.containsKey(substring)) {
                    currentSubstring = substring
                    isUnkToken = false
                    break
                }
                end -= 1
            }
            if (isUnkToken) {
                // If no piece matches at some position, any pieces found so far are discarded and
                // the whole pretoken becomes one unknown token spanning its full length.
                return Pair(listOf(this.unknownToken), listOf(Pair(0L, token.length.toLong())))
            }
            requireNotNull(currentSubstring)
            tokens.add(currentSubstring)
            // Offsets are relative to this pretoken, which has already been lowercased when
            // lowercase is set, not to any larger text.
            offsets.add(Pair(start.toLong(), end.toLong()))
            start = end
        }

        return Pair(tokens, offsets)
    }

    fun tokensToIds(tokens: List<String>): List<Long> = tokens.map(::tokenToId)

    fun tokensToPretokens(tokens: List<String>): List<String> {
        // This is not entirely correct, since we don't keep the information about
        // whether the ## was part of the original pretoken.
        val pretokens = mutableListOf<String>()
        tokens.forEach { token ->
            if (token in this.specialTokens) return@forEach
            if (token.startsWith("##")) {
                // A "##" piece is glued onto the previous rebuilt word, so this assumes such a
                // piece never comes first.
                pretokens[pretokens.size - 1] += token.replace("##", "")
            } else {
                pretokens.add(token)
            }
        }
        return pretokens
    }

    fun tokensToWordPieces(
        tokens: List<String>
    ): List<String> = tokensToWordPiecesWithOffsets(tokens).first

    fun tokensToWordPiecesWithOffsets(
        tokens: List<String>
    ): Pair<List<String>, List<Pair<Long, Long>>> = tokens
        .map { if (lowercase) it.lowercase() else it }
        .map(::tokenizeTokenWithOffsets)
        .let { tokens ->
            var tokensAcc: List<String> = emptyList()
            var tokensOffsets: List<Pair<Long, Long>> = emptyList()
            tokens.forEach { (nextTokens, nextOffsets) ->
                tokensAcc = tokensAcc + nextTokens
                tokensOffsets = tokensOffsets + nextOffsets
            }
            Pair(tokensAcc, tokensOffsets)
        }

    fun truncate(tokens: List<String>, insertSepToken: Boolean = false): List<String> =
        if (insertSepToken) {
            // One slot is kept back for the appended separatorToken, so the result never exceeds
            // maxLength: with maxLength 4, [CLS, a, b, c, SEP] becomes [CLS, a, b, SEP].
            if (tokens.size > maxLength - 1) {
                tokens.subList(0, maxLength - 1) + separatorToken
            } else {
                tokens
            }
        } else {
            if (tokens.size > maxLength) {
                tokens.subList(0, maxLength)
            } else {
                tokens
            }
        }

    fun truncateWithOffsets(
        tokens: List<String>,
        offsets: List<Pair<Long, Long>>,
        insertSepToken: Boolean = false
    ): Pair<List<String>, List<Pair<Long, Long>>> =
        if (insertSepToken) {
            if (tokens.size > maxLength - 1) {
                // Offsets are cut at the same index as tokens, and the appended separator gets
                // specialTokenOffset, so the two lists keep the same length.
                Pair(
                    tokens.subList(0, maxLength - 1) + separatorToken,
                    offsets.subList(0, maxLength - 1) + listOf(specialTokenOffset)
                )
            } else {
                Pair(tokens, offsets)
            }
        } else {
            if (tokens.size > maxLength) {
                Pair(tokens.subList(0, maxLength), offsets.subList(0, maxLength))
            } else {
                Pair(tokens, offsets)
            }
        }
}
