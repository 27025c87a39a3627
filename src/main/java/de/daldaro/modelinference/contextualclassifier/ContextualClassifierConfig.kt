/*
 * Serializable settings for ranker and reranker stages: their tokenizers, embedding size,
 * threshold, option limit and token.
 */
package de.daldaro.modelinference.contextualclassifier

import kotlinx.serialization.Serializable

@Serializable
internal data class ContextualClassifierConfig(
  val rankerTokenizer: TokenizerConfig,
  val rankerOutputEmbeddingSize: Int,
  val rerankerTokenizer: TokenizerConfig,
  val rerankingThreshold: Float,
  val maxRerankingOptions: Int,
  val optionToken: String
)
