package de.daldaro.modelinput

/**
 * Chooses the sequence length toBatchEncoding pads every encoding to.
 */
enum class PaddingStrategy {
    /** padding strategy will pad to the max length within the batch */
    BATCH_MAX,

    /** padding strategy will pad to a specified max length */
    MAX
}
