/*
 * Abstracts a two-stage model: a ranker embeds batches and scores vector pairs, and a reranker
 * returns nested float lists.
 */
package de.daldaro.modelinference.contextualclassifier

import de.daldaro.modelinput.BatchEncoding

interface ContextualClassifierModelV1 {
  suspend fun rankerEncode(encoding: BatchEncoding): List<FloatArray>
  suspend fun rankerSimilarity(sequencesA: List<FloatArray>, sequencesB: List<FloatArray>): List<Float>
  suspend fun rerankerPredict(encoding: BatchEncoding): List<List<Float>>
}
