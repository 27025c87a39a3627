/*
 * Groups the normalizer, pre-tokenizer and WordPiece settings into one serializable tokenizer
 * configuration.
 */
package de.daldaro.modelinference.qa

import kotlinx.serialization.Serializable

@Serializable
data class TokenizerConfig(
    val normalizerConfig: QuestionAnsweringNormalizerConfig,
    val preTokenizerConfig: QuestionAnsweringPreTokenizerConfig,
    val wordPieceTokenizerConfig: WordPieceTokenizerConfig,
)
