package de.daldaro.textprocessing.en

import java.util.Comparator

// Orders entries by key length, longest first.
class SortedByDescendingComparator<T> : Comparator<Map.Entry<String, T>> {
    override fun compare(
        o1: Map.Entry<String, T>,
        o2: Map.Entry<String, T>
    ): Int {
        // The arguments are swapped for descending order; equal lengths compare as 0.
        return compareValues(o2.key.length, o1.key.length)
    }

}
