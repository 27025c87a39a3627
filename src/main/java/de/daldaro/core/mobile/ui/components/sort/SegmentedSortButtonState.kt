/*
 * Immutable pairing of the chosen sort key, of any type T, with its direction.
 */
package de.daldaro.core.mobile.ui.components.sort

data class SegmentedSortButtonState<T>(
    val sortBy: T,
    val sortOrder: SortOrder,
) {
    enum class SortOrder {
        ASCENDING,
        DESCENDING
    }
}
