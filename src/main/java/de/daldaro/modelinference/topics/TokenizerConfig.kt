/*
 * Bundles the normalizer, pre-tokenizer and WordPiece settings into one value that
 * kotlinx.serialization can read and write.
 */
package de.daldaro.modelinference.topics

import kotlinx.serialization.Serializable

@Serializable
data class TokenizerConfig(
    val normalizerConfig: TopicClassificationNormalizerConfig,
    val preTokenizerConfig: TopicClassificationPreTokenizerConfig,
    val wordPieceTokenizerConfig: WordPieceTokenizerConfig
)
