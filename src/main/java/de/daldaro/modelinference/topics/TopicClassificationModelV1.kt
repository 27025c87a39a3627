/*
 * Model contract: encode a tokenized batch into a flat float output with its shape, and score a
 * context vector against packed topic vectors.
 */
package de.daldaro.modelinference.topics

import de.daldaro.modelinput.BatchEncoding

interface TopicClassificationModelV1 {
    suspend fun encode(tokenizedBatch: BatchEncoding): Result
    suspend fun similarity(contextEncoding: FloatArray, topicsEncodings: FloatArray, topicsEncodingsShape: LongArray): List<Float>

    data class Result(
        val output: FloatArray,
        val shape: List<Long>,
    )
}
