package de.daldaro.core.mobile.util

/**
 * Iterates over the list by index and passes each element to [action]
 * together with whether it is the first and whether it is the last element in the list.
 */
@Suppress("ListIterator")
public inline fun <T> List<T>.fastForEachWithPosition(action: (value: T, isFirst: Boolean, isLast: Boolean) -> Unit) {
    // Index access avoids an iterator. A single element gets both flags true, and an empty list
    // never calls action.
    for (i in indices) {
        action(this[i], i == 0, i == lastIndex)
    }
}
