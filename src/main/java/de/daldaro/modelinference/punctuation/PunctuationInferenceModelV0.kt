/*
 * Declares a suspending prediction over one window of three LongArrays that returns two Long
 * lists.
 */
package de.daldaro.modelinference.punctuation

interface PunctuationInferenceModelV0 {
    suspend fun predictWindow(
        sampleWindow: Triple<LongArray, LongArray, LongArray>,
    ): Pair<List<Long>, List<Long>>
}
