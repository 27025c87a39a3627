package de.daldaro.modelinput

/**
 * A batch encoding for the contextual classifier, together with
 * the option indices of every entry in the batch.
 */
data class ContextualClassifierBatchEncoding(
    val encoding: BatchEncoding,
    val optionIndices: List<List<Int>>,
) {
    init {
        // Reading shape[0] is safe because BatchEncoding requires exactly two dimensions.
        val batchSize = encoding.shape[0].toInt()
        // Each batch entry needs its own list of option indices.
        check(optionIndices.size == batchSize) {
            "Option indices size must match batch size, expected $batchSize, got ${optionIndices.size}"
        }
    }
}
