package de.daldaro.modelinference.nli

import de.daldaro.modelinput.BatchEncoding

/**
 * Scores must follow batch order; callers match them to inputs by position.
 */
interface NLIModelV0 {
    /**
     * @return one score per sequence in the batch
     */
    suspend fun predict(tokenizedBatch: BatchEncoding): List<Float>
}
