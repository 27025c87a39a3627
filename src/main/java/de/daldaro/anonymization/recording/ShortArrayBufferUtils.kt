package de.daldaro.anonymization.recording

import de.daldaro.audio.toShortArray
import kotlin.math.max
import kotlin.math.min

/**
 * Gets a range of [startFrameInclusive] to [endFrameExclusive] out of the [List] of [ShortArray]s represented by this container.
 *
 * If the range is out of bounds, an [IllegalArgumentException] is thrown.
 */
fun List<ShortArray>.getFrames(
    startFrameInclusive: Int,
    endFrameExclusive: Int,
): ShortArray {
    val numFrames = numFrames()

    // Both bounds may equal numFrames, so an empty range at the very end is valid.
    require(startFrameInclusive in 0..numFrames) {
        "startFrameInclusive ($startFrameInclusive) is out of bounds."
    }
    require(endFrameExclusive in startFrameInclusive..numFrames) {
        "endFrameExclusive ($endFrameExclusive) is out of bounds."
    }

    val size = endFrameExclusive - startFrameInclusive
    if (size == 0) return ShortArray(0)

    // If the requested range covers the whole container, return all frames concatenated
    if (startFrameInclusive == 0 && endFrameExclusive == numFrames) {
        return this.toShortArray()
    }

    val result = ShortArray(size)
    var position = 0
    var globalPos = 0 // global index across all arrays in this container

    for (arr in this) {
        val s: Int = arr.size
        val nextGlobalPos: Int = globalPos + s

        // Arrays ending at or before the start add nothing. Arrays are visited in order, so once
        // one starts at or past the end, the rest are skipped.
        if (nextGlobalPos > startFrameInclusive) {
            if (globalPos >= endFrameExclusive) break // past the range

            // intersection of [startFrameInclusive, endFrameExclusive) and [globalPos, nextGlobalPos)
            val txStart: Int = max(0, startFrameInclusive - globalPos)
            // Example: arrays of sizes 4 and 4, range [2, 6): the first gives indices 2..3, the
            // second 0..1, filling four frames.
            val txEnd: Int = min(s, endFrameExclusive - globalPos)
            val len: Int = txEnd - txStart
            // An empty array inside the range gives len 0 and is skipped.
            if (len > 0) {
                arr.copyInto(result, position, txStart, txEnd)
                position += len
            }
        }

        globalPos = nextGlobalPos
    }

    return result
}

/**
 * Calculate the total number of frames in a list of [ShortArray].
 */
fun List<ShortArray>.numFrames(): Int = sumOf { it.size }

/**
 * Removes the [startFrameInclusive, endFrameExclusive) range from a list of [ShortArray]s.
 *
 * If the range is out of bounds, an [IllegalArgumentException] is thrown.
 */
fun MutableList<ShortArray>.removeFrames(
    startFrameInclusive: Int,
    endFrameExclusive: Int,
): MutableList<ShortArray> {
    require(startFrameInclusive in 0..numFrames()) {
        "startFrameInclusive ($startFrameInclusive) is out of bounds."
    }
    require(endFrameExclusive in startFrameInclusive..numFrames()) {
        "endFrameExclusive ($endFrameExclusive) is out of bounds."
    }

    // Fast path: the whole content is removed
    if (startFrameInclusive == 0 && endFrameExclusive == numFrames()) {
        clear()
        return this
    }

    // Flattens every array, so the cost grows with the total frame count, not the removed range.
    val frames = this.toShortArray()
    val currentSize: Int = frames.size
    val itemsToRemove = endFrameExclusive - startFrameInclusive
    val targetSize = currentSize - itemsToRemove
    val resultIterator = ShortArray(targetSize)

    // Copy every frame outside the removed range
    for (readPos in 0 until targetSize) {
        val element =
            when {
                readPos < startFrameInclusive -> frames[readPos]
                // Positions from the start onward read itemsToRemove further ahead. Example: 10
                // frames, remove [3, 5): result index 3 reads frame 5.
                readPos < startFrameInclusive + (currentSize - startFrameInclusive - itemsToRemove) ->
                    frames[readPos + itemsToRemove]
                else -> throw IndexOutOfBoundsException("Index out of bounds during frame removal.")
            }

        resultIterator[readPos] = element
    }

    // Replace the list's content with the remaining frames
    clear()
    // The remaining frames end up in one array, so the original array boundaries are not kept.
    if (targetSize > 0) {
        add(resultIterator)
    }
    return this
}
