/*
 * Holds the tokenizer's maximum length and vocabulary path, serializable with
 * kotlinx.serialization.
 */
package de.daldaro.modelinference.contextualclassifier

import kotlinx.serialization.Serializable

@Serializable
internal data class WordPieceTokenizerConfig(
  val maxLength: Int,
  val vocabPath: String,
)
