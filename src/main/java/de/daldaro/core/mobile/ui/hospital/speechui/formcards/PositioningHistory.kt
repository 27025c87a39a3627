/*
 * Holds up to two recent positionings. Its constructor guarantees that the second slot is filled
 * only after the first.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import de.daldaro.core.shared.forms.hospital.datamodel.Positioning

internal data class PositioningHistory(
    val last: Positioning? = null,
    val secondLast: Positioning? = null,
) {
    init {
        // Valid states are (null, null), (a, null) and (a, b); passing (null, b) throws
        // IllegalArgumentException.
        require(!(secondLast != null && last == null)) {
            "Second last positioning must be null if last is null"
        }
    }
}
