/*
 * Hands out consecutive items or slices of a list, moving one shared cursor forward each call.
 */
package de.daldaro.core.mobile.data.form

internal class BatchIterator<T>(val list: List<T>) {
    private var index: Int = 0

    fun next(count: Int): List<T> {
        val batch = list.subList(index, index + count)
        index += count
        return batch
    }

    fun next(): T {
        return list[index++]
    }
}
