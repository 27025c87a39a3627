/*
 * Gives a Comparator over Positioning that compares createdAt with its operands swapped.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import de.daldaro.core.shared.forms.hospital.datamodel.Positioning
import kotlin.comparisons.compareValues

// Orders positionings by creation time, newest first
class PositioningHistoryComparator : Comparator<Positioning> {
    /**
     * Swapping the operands reverses the order, so a later createdAt yields a negative result.
     * compareValues ranks null below any value, so a null createdAt would sort after dated
     * entries.
     */
    override fun compare(
        o1: Positioning,
        o2: Positioning,
    ): Int = compareValues(o2.createdAt, o1.createdAt)
}
