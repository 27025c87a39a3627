/*
 * Holds an id, short and full labels, and optional minutes ahead; isInFuture is true exactly when
 * minutes are set.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import de.daldaro.core.mobile.ui.uitext.UiText

data class MeasureTimeFrameOption(
    val id: String,
    val shortLabel: UiText,
    val fullLabel: UiText,
    val minutesInFuture: Int?
) {
    val isInFuture get() = minutesInFuture != null
}
