package de.daldaro.modelinference.truecasing

/**
 * TrueCaser model interface, returns the raw predictions for an input window.
 */
interface TrueCasingModelV1 {
    /**
     * Predict for a single input window.
     */
    suspend fun predictWindow(
        sampleWindow: Triple<LongArray, LongArray, LongArray>,
    ): Pair<List<Long>, List<Long>>
}
