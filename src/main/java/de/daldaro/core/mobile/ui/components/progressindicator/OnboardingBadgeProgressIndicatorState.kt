/*
 * Bundles the text, progress fraction and visibility flag handed to
 * OnboardingBadgeProgressIndicator as one immutable value.
 */
package de.daldaro.core.mobile.ui.components.progressindicator

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText

data class OnboardingBadgeProgressIndicatorState(
    val text: UiText,
    val progressFraction: Float,
    val isVisible: Boolean,
) {
    companion object {
        /**
         * A shared invisible default with empty text and zero progress, built once when the
         * companion is first used.
         */
        val hidden =
            OnboardingBadgeProgressIndicatorState(
                text = "".toUiText(),
                progressFraction = 0f,
                isVisible = false,
            )
    }
}
