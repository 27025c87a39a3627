/*
 * Groups the three serialized settings that loadTokenizer turns into one
 * WordPieceTokenizerWrapper.
 */
package de.daldaro.modelinference.contextualclassifier

import kotlinx.serialization.Serializable

@Serializable
internal data class TokenizerConfig(
    val normalizerConfig: ContextualClassifierNormalizerConfig,
    val preTokenizerConfig: ContextualClassifierPreTokenizerConfig,
    val wordPieceTokenizerConfig: WordPieceTokenizerConfig,
)
