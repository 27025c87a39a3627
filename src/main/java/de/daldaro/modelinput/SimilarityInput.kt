/*
 * Turns form inputs into padded batch encodings for a similarity model. Each Input is either an
 * Option (form prompt, slot prompt, option name) or a Context (form prompt, slot prompt, focus
 * point, context text). constructInput splits the list into chunks, turns each input into a
 * truncated word-piece sequence with the plain word sep between its parts, and pads every chunk to
 * its longest member. toPrecomputedEncodingKey renders the same parts as text in the same order as
 * that sequence.
 */
package de.daldaro.modelinput

import de.daldaro.tokenization.PreTokenizer
import de.daldaro.tokenization.WordPieceTokenizer
import java.util.Locale

object SimilarityInput {

    const val booleanOptionPositive = "ja"
    const val booleanOptionNegative = "nein"

    sealed class Input {
        data class Context(
            val formPrompt: String,
            val slotPrompt: String,
            val focusPoint: String,
            val context: String
        ) : Input() {
            /**
             * An empty focus point adds nothing, so ("A", "B", "", "c") gives "A B sep sep c",
             * while focus "f" gives "A B sep f sep c". Lowercasing uses Locale.ROOT so the key
             * does not depend on the device locale.
             */
            override fun toPrecomputedEncodingKey(lowercase: Boolean): String {
                val key =
                    buildString {
                        append("$formPrompt $slotPrompt sep ")
                        if (focusPoint.isNotEmpty()) append("$focusPoint ")
                        append("sep $context")
                    }
                return if (lowercase) key.lowercase(Locale.ROOT) else key
            }
        }

        data class Option(
            val formPrompt: String,
            val slotPrompt: String,
            val optionName: String
        ) : Input() {
            /**
             * This key has no focus slot: ("A", "B", "x") gives "A B sep x", using the same sep
             * word as the Context key.
             */
            override fun toPrecomputedEncodingKey(lowercase: Boolean): String {
                val key = "$formPrompt $slotPrompt $sepToken $optionName"
                return if (lowercase) key.lowercase(Locale.ROOT) else key
            }
        }

        abstract fun toPrecomputedEncodingKey(lowercase: Boolean): String
    }

    @Deprecated("Use special tokens instead of this constant")
    const val sepToken = "sep"

    /**
     * Inputs are cut into chunks of encodingMaxBatchSize, and each chunk becomes one batch
     * encoding. For example, 5 inputs with size 2 give chunks of 2, 2 and 1, and so three batch
     * encodings. The size must be positive because chunked rejects zero or less, and an empty
     * input list gives an empty result.
     */
    fun constructInput(
        inputs: List<Input>,
        encodingMaxBatchSize: Int,
        tokenizer: WordPieceTokenizer
    ): List<BatchEncoding> {
        val chunks = inputs.chunked(encodingMaxBatchSize)
        return chunks.map { chunk ->
            val encodings =
                chunk.map { input ->
                    val inputTokens =
                        when (input) {
                            is Input.Option -> {
                                val forPrompt =
                                    tokenizer.tokensToWordPieces(
                                        PreTokenizer.encode(input.formPrompt)
                                    )
                                val slotPrompt =
                                    tokenizer.tokensToWordPieces(
                                        PreTokenizer.encode(input.slotPrompt)
                                    )
                                // The separator here is the ordinary word sep, run through the
                                // pre-tokenizer and word-piece step. It is not the tokenizer's own
                                // separator token, which only closes the sequence.
                                val sep = tokenizer.tokensToWordPieces(PreTokenizer.encode(sepToken))
                                val answer =
                                    tokenizer.tokensToWordPieces(
                                        PreTokenizer.encode(input.optionName)
                                    )
                                val tokens = mutableListOf<String>()
                                tokens.add(tokenizer.classToken)
                                tokens.addAll(forPrompt)
                                tokens.addAll(slotPrompt)
                                tokens.addAll(sep)
                                tokens.addAll(answer)
                                tokens.add(tokenizer.separatorToken)
                                tokenizer.truncate(tokens.toList(), insertSepToken = true)
                            }
                            is Input.Context -> {
                                val forPrompt =
                                    tokenizer.tokensToWordPieces(
                                        PreTokenizer.encode(input.formPrompt)
                                    )
                                val slotPrompt =
                                    tokenizer.tokensToWordPieces(
                                        PreTokenizer.encode(input.slotPrompt)
                                    )
                                // This is the same plain sep word as in the Option branch. It is
                                // added both before and after the focus point, so an empty focus
                                // point leaves two sep pieces in a row, just as in the key.
                                val sep = tokenizer.tokensToWordPieces(PreTokenizer.encode("sep"))
                                val focusPoint =
                                    tokenizer.tokensToWordPieces(
                                        PreTokenizer.encode(input.focusPoint)
                                    )
                                val context =
                                    tokenizer.tokensToWordPieces(
                                        PreTokenizer.encode(input.context)
                                    )

                                val tokens = mutableListOf<String>()
                                tokens.add(tokenizer.classToken)
                                tokens.addAll(forPrompt)
                                tokens.addAll(slotPrompt)
                                tokens.addAll(sep)
                                tokens.addAll(focusPoint)
                                tokens.addAll(sep)
                                tokens.addAll(context)
                                tokens.add(tokenizer.separatorToken)
                                tokenizer.truncate(tokens.toList(), insertSepToken = true)
                            }
                        }

                    // Every input gets segment id 0 throughout and attention 1 on each real token;
                    // padding is left to the batch step.
                    Encoding(
                        inputIds = tokenizer.tokensToIds(inputTokens).toLongArray(),
                        typeIds = Array(inputTokens.size) { 0L }.toLongArray(),
                        attentionMask = Array(inputTokens.size) { 1L }.toLongArray()
                    )
                }
            // Padding is sized per chunk, so different chunks can come out with different widths.
            tokenizer.createBatchEncodingFromEncodings(encodings, PaddingStrategy.BATCH_MAX)
        }
    }
}
