/*
 * Serializable settings holding an integer maximum length and a vocabulary path string.
 */
package de.daldaro.modelinference.topics

import kotlinx.serialization.Serializable

@Serializable
data class WordPieceTokenizerConfig(
    val maxLength: Int,
    val vocabPath: String,
)
