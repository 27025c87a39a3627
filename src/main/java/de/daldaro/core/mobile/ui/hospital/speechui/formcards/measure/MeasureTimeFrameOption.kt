/*
 * Holds one time-frame choice with short and full labels; isInFuture is true only when
 * minutesInFuture is non-null.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import de.daldaro.core.mobile.ui.uitext.UiText

data class MeasureTimeFrameOption(
    val id: String,
    val shortLabel: UiText,
    val fullLabel: UiText,
    val minutesInFuture: Int?
) {
    val isInFuture: Boolean
        get() = minutesInFuture != null
}
