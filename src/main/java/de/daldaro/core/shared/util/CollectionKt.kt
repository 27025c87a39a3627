@file:JvmName("CollectionKt")

package de.daldaro.core.shared.util

/**
 * Zips this list with its elements shifted by one.
 * The last element is paired with the first.
 *
 * This method is similar to [List.zipWithNext]
 *
 * Returns an empty list if this collection is empty
 */
inline fun <T, R> Iterable<T>.zipWithNextWrapping(
    transform: (a: T, b: T) -> R
): List<R> = buildList<R> {
    this@zipWithNextWrapping.forEachWithNextWrapping { before, after ->
        add(transform(before, after))
    }
}

/**
 * Execute @param[action] for each element and its successor.
 * The last element is paired with the first.
 *
 * Does nothing if this collection is empty
 */
inline fun <T> Iterable<T>.forEachWithNextWrapping(
    action: (T, T) -> Unit
) {
    // Only one iterator is taken, so the elements are walked a single time.
    val iterator = iterator()
    if (!iterator.hasNext()) return

    // The first element is kept so the last element can be paired with it.
    val seed = iterator.next()

    var beforeElement: T = seed
    while (iterator.hasNext()) {
        val nextElem = iterator.next()
        action(beforeElement, nextElem)
        beforeElement = nextElem
    }
    // For [a, b, c] the calls are (a,b), (b,c), (c,a); a single element gives one call, (a,a).
    action(beforeElement, seed)
}
