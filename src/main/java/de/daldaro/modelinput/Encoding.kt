package de.daldaro.modelinput

/**
 * Holds one tokenized sequence as parallel per-token arrays.
 */
data class Encoding(val inputIds: LongArray, val typeIds: LongArray, val attentionMask: LongArray) {
    init {
        // Every position must have an id, a type and a mask value.
        require(inputIds.size == typeIds.size && inputIds.size == attentionMask.size) {
            "Input ids, type ids and attention mask must have the same size"
        }

    }
}
