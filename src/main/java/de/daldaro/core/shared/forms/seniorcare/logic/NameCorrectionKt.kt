@file:JvmName("NameCorrectionKt")

package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.util.withContext

/**
 * Makes chunks of the values based on the given ranges and additional meta data.
 *
 * @param values the values to chunk
 * @param ranges the ranges to split the values
 * @return a list of [ChunkRange]
 */
fun <T, R> chunkByRanges(
    values: List<T>,
    ranges: List<Pair<IntRange, R>>,
): List<ChunkRange<T, R>> {
    // remove duplicted ranges
    val resolvedRanges =
        ranges.fold(mutableListOf<Pair<IntRange, R>>()) { acc, range ->
            // if the last element in acc is not the same as the current range, add it
            if (acc.isEmpty() || acc.last().first != range.first) {
                // Only adjacent equal ranges collapse, so duplicates must already be neighbours.
                // The first one's metadata is kept.
                acc.add(range)
            }
            acc
        }.toList()

    val chunkResult = mutableListOf<ChunkRange<T, R>>()
    for ((i, range) in resolvedRanges.withIndex()) {
        val (indexRange, metaData) = range
        try {
            // A range that overlaps or precedes the previous one gives fromIndex > toIndex. That
            // error is rethrown with the ranges attached.
            val prefixChunk = values.subList(getStartAfterPreviousOrZero(resolvedRanges, i), indexRange.first)
            chunkResult.add(ChunkRange(prefixChunk, null))
            val rangeChunk = values.subList(indexRange.first, indexRange.last + 1)
            chunkResult.add(ChunkRange(rangeChunk, ChunkRange.Result(metaData)))
        } catch (e: IllegalArgumentException) {
            val valueSize = values.size
            throw e.withContext(
                "Conflicting ranges. " +
                    "values.size=$valueSize, " +
                    "ranges=${ranges.map { it.first }}",
            )
        }
    }
    // add suffix
    val suffixChunk = values.subList(getStartAfterPreviousOrZero(resolvedRanges, resolvedRanges.size), values.size)
    chunkResult.add(ChunkRange(suffixChunk, null))

    // Empty chunks are dropped. For example, size 6 with ranges 1..2 and 4..4 gives [0], [1,2]*,
    // [3], [4]*, [5].
    return chunkResult.filter { it.values.isNotEmpty() }
}

/**
 * With no ranges this is 0, so the suffix is the whole list.
 */
private fun <R> getStartAfterPreviousOrZero(ranges: List<Pair<IntRange, R>>, index: Int) =
    if (index == 0) 0 else ranges[index - 1].first.last + 1
