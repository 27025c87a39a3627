/*
 * Orders pairs by their date-time part only, earliest first; the first part is ignored, so pairs
 * with equal times compare as equal.
 */
package de.daldaro.core.shared.forms.hospital.logic

import java.util.Comparator

import kotlinx.datetime.LocalDateTime

import kotlin.comparisons.compareValues

class SortedByDateTimeComparator<T> : Comparator<Pair<T, LocalDateTime>> {
    override fun compare(a: Pair<T, LocalDateTime>, b: Pair<T, LocalDateTime>): Int =
        compareValues(a.second, b.second)
}
