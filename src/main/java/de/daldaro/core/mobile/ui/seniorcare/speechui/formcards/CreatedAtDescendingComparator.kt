package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning

/**
 * Comparator that sorts [Positioning] records by [Positioning.createdAt] in descending order.
 */
class CreatedAtDescendingComparator : Comparator<Positioning> {
    /**
     * Swapping the arguments sorts newest first. compareValues ranks null lowest, so a null
     * createdAt sorts last.
     */
    override fun compare(a: Positioning, b: Positioning): Int = compareValues(b.createdAt, a.createdAt)
}
