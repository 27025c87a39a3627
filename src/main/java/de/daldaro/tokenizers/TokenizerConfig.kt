/*
 * Serializable settings bundling normalizer, pre-tokenizer and WordPiece configuration used to
 * build one tokenizer.
 */
package de.daldaro.tokenizers

import kotlinx.serialization.Serializable

@Serializable
internal data class TokenizerConfig(
  val normalizerConfig: NormalizerConfig,
  val preTokenizerConfig: PreTokenizerConfig,
  val wordPieceTokenizerConfig: WordPieceTokenizerConfig,
)
