/*
 * Two steps: encode a batch into float vectors, then compare two vector lists into float scores.
 */
package de.daldaro.modelinference.similarity

import de.daldaro.modelinput.BatchEncoding

interface SimilarityModelV4  {
    suspend fun encode(encoding: BatchEncoding): List<FloatArray>
    suspend fun similarity(sequencesA: List<FloatArray>, sequencesB: List<FloatArray>): List<Float>

}
