package de.daldaro.modelinput

/**
 * A batch of inputs to be passed to the model.
 * The shape of every array is (batch_size, sequence_length).
 *
 * Input ids, type ids and attention mask have the same size.
 *
 * @param inputIds The input ids of the encoding.
 * @param typeIds The type ids of the encoding.
 * @param attentionMask The attention mask of the encoding.
 * @param shape The shape of the encoding. Example shape: (3, 5) -> 3 batches, each with 5 elements
 *
 */
data class BatchEncoding(
    val inputIds: LongArray,
    val typeIds: LongArray,
    val attentionMask: LongArray,
    val shape: LongArray,
) {
    init {
        // The arrays are flat, and shape gives their dimensions. A mismatch throws
        // IllegalArgumentException.
        require(inputIds.size == typeIds.size && inputIds.size == attentionMask.size) {
            "Input ids, type ids and attention mask must have the same size"
        }
        // This throws IllegalStateException, unlike the size check above.
        check(shape.size == 2) {
            "BatchEncoding must have exactly two dimensions: " +
                "batch size and sequence length, but shape was ${shape.toList()}"
        }
    }
}
