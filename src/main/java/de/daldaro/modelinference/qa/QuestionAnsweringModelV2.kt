package de.daldaro.modelinference.qa

import de.daldaro.modelinput.BatchEncoding

/**
 * QuestionAnsweringModelV2 defines the interface of a QA model
 */
public interface QuestionAnsweringModelV2 {
    /**
     * @property output Flattened model output
     * @property shape Shape of the output that has been flattened
     */
    public data class Result(
        val output: List<Float>,
        val shape: List<Long>,
    )

    /**
     * The output is flat, so callers rebuild its dimensions from Result.shape.
     */
    public suspend fun predict(tokenizedBatch: BatchEncoding): Result
}
