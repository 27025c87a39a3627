/*
 * Turns text inputs for a contextual classifier into batched WordPiece token encodings.
 * RankingInput pairs a form prompt and a slot prompt with either a context or a single option
 * name. constructRankingInput encodes each one as class token, prompts, separator, text,
 * separator. constructRerankingInput instead packs a context and all of its options into one
 * sequence, puts optionToken before each option, and records where those markers end up. Both
 * functions split the inputs into chunks of at most the batch size, truncate each sequence, and
 * pass each chunk to the tokenizer's batch builder with BATCH_MAX padding.
 */
package de.daldaro.modelinput

import de.daldaro.tokenizers.WordPieceTokenizerWrapper

object ContextualClassifierInput {
    /**
     * Because the class is sealed, the when in constructRankingInput covers every case without
     * needing an else branch.
     */
    sealed class RankingInput {
        data class Context(
            val context: String,
            val formPrompt: String,
            val slotPrompt: String,
        ) : RankingInput() {
            override fun toPrecomputedEncodingKey(lowercase: Boolean, sepToken: String): String {
                // Builds "formPrompt slotPrompt sep text". For example, "Order", "size", "[SEP]"
                // and "Large" give "Order size [SEP] Large". Lowercasing applies to the whole key,
                // separator included, so the result would be "order size [sep] large".
                val key = formPrompt + " " + "$slotPrompt $sepToken " + context
                if (lowercase) {
                    return key.lowercase()
                }
                return key
            }
        }

        data class Option(
            val optionName: String,
            val formPrompt: String,
            val slotPrompt: String,
        ) : RankingInput() {
            override fun toPrecomputedEncodingKey(lowercase: Boolean, sepToken: String): String {
                // Uses the same layout as Context's key, with optionName in place of context. A
                // Context and an Option with identical prompts and text therefore produce equal
                // keys.
                val key = formPrompt + " " + "$slotPrompt $sepToken " + optionName
                if (lowercase) {
                    return key.lowercase()
                }
                return key
            }
        }

        abstract fun toPrecomputedEncodingKey(lowercase: Boolean, sepToken: String): String
    }

    /**
     * Holds one context and its candidate options, which are all encoded together into a single
     * sequence.
     */
    data class RerankingInput(
        val context: String,
        val formPrompt: String,
        val slotPrompt: String,
        val options: List<String>,
    )

    fun constructRankingInput(
        rankingInputs: List<RankingInput>,
        encodingMaxBatchSize: Int,
        tokenizer: WordPieceTokenizerWrapper
    ): List<BatchEncoding> {
        /**
         * chunked requires a positive size. Five inputs with a batch size of 2 give chunks of 2, 2
         * and 1, so the result has three BatchEncodings, in input order.
         */
        return rankingInputs.chunked(encodingMaxBatchSize)
            .map { batchRankingInputs ->
                val encodings = batchRankingInputs.map { rankingInput ->
                    val tokenizedString = when (rankingInput) {
                        is RankingInput.Option -> tokenizer.wordPieceTokenizer.truncate(
                            buildList {
                                // The two prompts are joined with no separator between them. Only
                                // the option or context text is set off by separator tokens.
                                add(tokenizer.wordPieceTokenizer.classToken)
                                addAll(tokenizer.encode(rankingInput.formPrompt))
                                addAll(tokenizer.encode(rankingInput.slotPrompt))
                                add(tokenizer.wordPieceTokenizer.separatorToken)
                                addAll(tokenizer.encode(rankingInput.optionName))
                                add(tokenizer.wordPieceTokenizer.separatorToken)
                            },
                            insertSepToken = true,
                        )

                        is RankingInput.Context ->
                            tokenizer.wordPieceTokenizer.truncate(
                                buildList {
                                    add(tokenizer.wordPieceTokenizer.classToken)
                                    addAll(tokenizer.encode(rankingInput.formPrompt))
                                    addAll(tokenizer.encode(rankingInput.slotPrompt))
                                    add(tokenizer.wordPieceTokenizer.separatorToken)
                                    addAll(tokenizer.encode(rankingInput.context))
                                    add(tokenizer.wordPieceTokenizer.separatorToken)
                                },
                                insertSepToken = true,
                            )
                    }
                    val inputIds = tokenizer.wordPieceTokenizer.tokensToIds(tokenizedString).toLongArray()
                    // Every token gets type id 0 and attention 1 here, because no padding exists
                    // yet.
                    val typeIds = LongArray(tokenizedString.size) { 0L }
                    val attentionMask = LongArray(tokenizedString.size) { 1L }
                    Encoding(inputIds, typeIds, attentionMask)
                }
                tokenizer.wordPieceTokenizer.createBatchEncodingFromEncodings(encodings, PaddingStrategy.BATCH_MAX)
            }
    }

    fun constructRerankingInput(
        rerankingInputs: List<RerankingInput>,
        maxBatchSize: Int,
        tokenizer: WordPieceTokenizerWrapper,
        optionToken: String,
    ): List<ContextualClassifierBatchEncoding> {
        // Pairs each row's encoding with the positions of its option markers.
        data class EncodingDetails(val encoding: Encoding, val optionIndices: List<Int>)

        return rerankingInputs.chunked(maxBatchSize)
            .map { inputChunk ->
                val encodingDetailsList = inputChunk.map { rerankingInput ->
                    val clusterTokenized = buildList {
                        add(tokenizer.wordPieceTokenizer.classToken)
                        addAll(tokenizer.encode(rerankingInput.formPrompt))
                        addAll(tokenizer.encode(rerankingInput.slotPrompt))
                        add(tokenizer.wordPieceTokenizer.separatorToken)
                        addAll(tokenizer.encode(rerankingInput.context))
                        // optionToken is inserted as-is rather than passed through encode, so it
                        // stays a single list element. The equality checks below depend on that.
                        addAll(rerankingInput.options.flatMap {
                            listOf(optionToken) + tokenizer.encode(it)
                        })
                        add(tokenizer.wordPieceTokenizer.separatorToken)
                    }
                    // Truncation runs after the options are appended, so trailing options can be
                    // cut. The marker search that follows uses the truncated list, so the
                    // positions it finds match the sequence that is actually encoded.
                    val truncated = tokenizer.wordPieceTokenizer.truncate(clusterTokenized, insertSepToken = true)
                    // Suppose the truncated list has 10 tokens and its first optionToken is at 6.
                    // Then typeIds gets 6 zeros and 4 ones, which marks everything from the first
                    // option onward as segment 1. With no marker, only the last token gets type 1.
                    val formEndIndex = truncated.indexOf(optionToken).takeIf { it >= 0 } ?: truncated.size - 1
                    val inputIds = tokenizer.wordPieceTokenizer.tokensToIds(truncated).toLongArray()
                    val typeIds = LongArray(formEndIndex) { 0L } +
                            LongArray(truncated.size - formEndIndex) { 1L }
                    val attentionMask = LongArray(truncated.size) { 1L }
                    val encoding = Encoding(inputIds, typeIds, attentionMask)
                    // Collects every marker position, not just the first one. An option lost to
                    // truncation has no entry.
                    val optionStartIndices = truncated.indices.filter { truncated[it] == optionToken }
                    EncodingDetails(encoding, optionStartIndices)
                }
                val encodings = encodingDetailsList.map { it.encoding }
                val batchEncoding =
                    tokenizer.wordPieceTokenizer.createBatchEncodingFromEncodings(encodings, PaddingStrategy.BATCH_MAX)
                /**
                 * Option positions are listed per row, in the same order as the rows of the batch.
                 */
                ContextualClassifierBatchEncoding(batchEncoding, encodingDetailsList.map { it.optionIndices })
            }
    }
}
