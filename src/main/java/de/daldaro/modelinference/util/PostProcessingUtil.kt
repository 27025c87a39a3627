package de.daldaro.modelinference.util

/**
 * Finds the index of the largest element.
 * Throws [NoSuchElementException] if there are no elements.
 */
public fun <T : Comparable<T>> Iterable<T>.argmax(): Int {
    // maxBy keeps the first maximum, so ties resolve to the lowest index.
    return withIndex().maxBy { it.value }.index
}

/**
 * Searches for the highest value on the last axis of this array. The shape
 * of the data has to match the given [shape], otherwise an
 * [IllegalArgumentException] is thrown.
 */
public fun List<Float>.argmaxLastAxis(shape: List<Long>): List<Long> {
    if (shape.isEmpty()) {
        throw IllegalArgumentException("Shape must not be empty.")
    } else {
        // For shape [2, 3] the list must hold 6 values and the result has 2 indices.
        val expectedShapeSize = shape.fold(1L) { acc, currentDimension ->
            acc * currentDimension
        }.toInt()

        if (this.size == expectedShapeSize) {
            // A zero last dimension makes chunked throw IllegalArgumentException.
            val reshapedData = this.chunked(shape.lastOrNull()!!.toInt())
            return reshapedData.map { it.argmax().toLong() }
        } else {
            throw IllegalArgumentException("Shape and content do not match. Expected $expectedShapeSize but found ${this.size}")
        }
    }
}
