package de.daldaro.core.shared.forms.seniorcare.logic

import kotlin.comparisons.compareValues
import kotlinx.datetime.LocalDateTime

/**
 * Sort by the second component of each pair, earliest first.
 */
private class DefaultActiveMeasureIdComparator<T> : Comparator<Pair<T, LocalDateTime?>> {
    /**
     * compareValues puts a null time before any non-null one, so undated pairs sort first.
     */
    override fun compare(a: Pair<T, LocalDateTime?>, b: Pair<T, LocalDateTime?>): Int =
        compareValues(a.second, b.second)
}
