/*
 * Serializable WordPiece settings: a maximum length and the vocabulary file path.
 */
package de.daldaro.tokenizers

import kotlinx.serialization.Serializable

@Serializable internal data class WordPieceTokenizerConfig(val maxLength: Int, val vocabPath: String)
