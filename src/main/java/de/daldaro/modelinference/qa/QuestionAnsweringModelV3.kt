package de.daldaro.modelinference.qa

import de.daldaro.modelinput.BatchEncoding

/**
 * QuestionAnsweringModelV3 defines the interface of a QA model
 */
public interface QuestionAnsweringModelV3 {
    /**
     * @property output Flattened model output
     * @property shape Shape of the output that has been flattened
     */
    public data class Result(
        val output: List<Long>,
        val shape: List<Long>,
    )

    /**
     * This has the same contract as V2, except the flattened output holds Long values instead of
     * Float.
     */
    public suspend fun predict(tokenizedBatch: BatchEncoding): Result
}
