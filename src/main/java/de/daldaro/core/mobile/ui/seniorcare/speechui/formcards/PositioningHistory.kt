package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning

/**
 * Holds the two most-recent [Positioning] entries.
 *
 * @param last The most recent entry, or null when there is no history.
 * @param secondLast The entry before [last], or null when only one entry exists.
 */
private data class PositioningHistory(
    val last: Positioning? = null,
    val secondLast: Positioning? = null,
) {
    /**
     * History fills from the newest entry, so a lone entry must sit in last. Setting only
     * secondLast throws IllegalArgumentException.
     */
    init {
        require(secondLast == null || last != null) { "Second last positioning must be null if last is null" }
    }
}
