/*
 * Holds the serializable WordPiece settings: a length limit and a vocabulary path.
 */
package de.daldaro.modelinference.qa

import kotlinx.serialization.Serializable

@Serializable
data class WordPieceTokenizerConfig(
    val maxLength: Int,
    val vocabPath: String,
)
