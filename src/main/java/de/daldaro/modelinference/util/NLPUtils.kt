/*
 * Turns tokens into a flat one-hot float tensor for a character-level model, and turns flat score
 * arrays back into label indices. Each token is padded or cut to tokenLength character indices
 * through charToIndex, whose PADDING, NUMERIC and UNKNOWN entries cover filler, digits and
 * unmapped characters. Each index then becomes a one-hot row of charToIndex.size floats.
 * tensorFromBatch splits row vectors into batches paired with their shapes.
 */
package de.daldaro.modelinference.util

import kotlin.math.min

public object NLPUtils {
    public fun charIndexToOneHot(charIndex: Long, charToIndex: Map<String, Int>): List<Float> {
        val index = charIndex
        // The vector length is the vocabulary size, so an index at or above charToIndex.size
        // throws ArrayIndexOutOfBoundsException.
        val oneHotVector = FloatArray(charToIndex.size) { 0.0f }
        oneHotVector[index.toInt()] = 1.0f
        return oneHotVector.toList()
    }

    public fun charIndicesToOneHot(indices: LongArray, charToIndex: Map<String, Int>): FloatArray =
        indices.map { charIndexToOneHot(it, charToIndex) }.flatten().toFloatArray()

    public fun convertCharToIndex(c: Char, charToIndex: Map<String, Int>): Long {
        val index = when {
            charToIndex.containsKey(c.toString()) -> charToIndex[c.toString()]!!
            // A digit with no entry of its own falls back to NUMERIC when that key is present.
            // Otherwise the character maps to UNKNOWN, which must exist or the !! throws.
            charToIndex.containsKey("NUMERIC") && c.toString().matches(Regex("\\d")) -> charToIndex["NUMERIC"]!!
            else -> charToIndex["UNKNOWN"]!!
        }
        return index.toLong()
    }

    public fun modelOutputToLabels(scores: FloatArray, numLabels: Int): List<Int> {
        // Scores are grouped into consecutive runs of numLabels, and each run yields the position
        // of its maximum. With numLabels 3, the scores [0.1, 0.7, 0.2, 0.5, 0.4, 0.1] give [1, 0].
        val groupedPredictions = scores.mapIndexed { index, jst -> index / numLabels to jst }
            .groupBy({ it.first }, { it.second })
            .values
            .map { maxPredictions ->
                maxPredictions.indexOf(maxPredictions.max())
            }

        return groupedPredictions
    }

    public fun tensorFromBatch(
        data: List<FloatArray>,
        maxBatchSize: Int,
    ): Sequence<Pair<FloatArray, LongArray>> {
        if (data.isNotEmpty()) {
            val columns = data[0].size
            val rows = min(data.size, maxBatchSize)
            // One buffer of rows*columns floats is reused for every batch, so a full batch
            // returned earlier is overwritten when the sequence advances.
            val x = FloatArray(rows * columns)
            return data.asSequence().chunked(rows) { batch ->
                // Rows are copied into the shared buffer; a smaller last batch gets a trimmed copy.
                val items = batch.size
                val inputTensorShape = longArrayOf(items.toLong(), columns.toLong())
                for ((index, element) in batch.withIndex()) {
                    element.copyInto(
                        destination = x,
                        destinationOffset = index * columns,
                    )
                }
                (
                    if (items != rows) {
                        x.copyOf(items * columns)
                    } else {
                        x
                    }
                    ) to inputTensorShape
            }
        }
        return emptySequence()
    }

    public fun textToInputTensor(
        tokens: List<String>,
        tokenLength: Int,
        charToIndex: Map<String, Int>,
    ): FloatArray = charIndicesToOneHot(
        tokensToCharIndices(tokens, tokenLength, charToIndex),
        charToIndex,
    )

    public fun tokenToCharIndices(token: String, tokenLength: Int, charToIndex: Map<String, Int>): List<Long> {
        val data = LongArray(tokenLength) { charToIndex["PADDING"]!!.toLong() }
        var currentIndex = 0
        // Characters past tokenLength are skipped, and shorter tokens keep PADDING in their tail.
        token.toCharArray().forEach { c ->
            if (currentIndex < tokenLength) {
                data[currentIndex] = convertCharToIndex(c, charToIndex)
            }
            ++currentIndex
        }
        return data.toList()
    }

    public fun tokensToCharIndices(
        tokens: List<String>,
        tokenLength: Int,
        charToIndex: Map<String, Int>,
    ): LongArray =
        tokens.map { tokenToCharIndices(it, tokenLength, charToIndex) }.flatten().toLongArray()
}
