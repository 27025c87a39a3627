/*
 * Holds the texts, image and optional progress indicator for an achievement popup. The indicator
 * defaults to null, so a popup without progress simply leaves it out.
 */
package de.daldaro.core.mobile.ui.components.achievements

import de.daldaro.core.mobile.ui.components.progressindicator.OnboardingBadgeProgressIndicatorState
import de.daldaro.core.mobile.ui.uitext.UiText
import org.jetbrains.compose.resources.DrawableResource

data class AchievementPopupState(
    val title : UiText,
    val description : UiText,
    val confirmButtonLabel : UiText,
    val image : DrawableResource,
    val progressIndicator : OnboardingBadgeProgressIndicatorState? = null,
)
