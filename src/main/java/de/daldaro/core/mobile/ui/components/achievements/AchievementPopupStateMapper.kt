/*
 * Turns an achievement into the popup state shown for it. The caller supplies the threshold
 * lookup, such as AchievementTracker.getThresholdForMilestone. FIRST_FORM asks the lookup for the
 * next milestone's threshold to build its description and progress bar. MILESTONE_1 uses its own
 * threshold in its description.
 */
package de.daldaro.core.mobile.ui.components.achievements

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.badge_popup_first_form_button_label
import de.daldaro.core.mobile.generated.resources.badge_popup_first_form_description
import de.daldaro.core.mobile.generated.resources.badge_popup_first_form_title
import de.daldaro.core.mobile.generated.resources.badge_popup_milestone_1_button_label
import de.daldaro.core.mobile.generated.resources.badge_popup_milestone_1_description
import de.daldaro.core.mobile.generated.resources.badge_popup_milestone_1_title
import de.daldaro.core.mobile.generated.resources.badge_progress_indicator_text
import de.daldaro.core.mobile.generated.resources.il_first_document_achievement
import de.daldaro.core.mobile.generated.resources.daldaro_badge_simple
import de.daldaro.core.mobile.ui.components.progressindicator.OnboardingBadgeProgressIndicatorState
import de.daldaro.core.mobile.ui.uitext.toUiText

fun Achievement.toPopupState(getThresholdForMilestone : (Achievement) -> Int) : AchievementPopupState {
    // Only the MILESTONE_1 branch reads this value; FIRST_FORM works from the next milestone
    // instead.
    val entryCountThreshold : Int = getThresholdForMilestone(this)

    val strings : Res.string = Res.string

    return when(this) {
        Achievement.FIRST_FORM -> {
            // With the enum as declared, this is the MILESTONE_1 threshold. If there were no next
            // milestone it would be null: the description would then fall back to defaultThreshold
            // and no progress indicator would be built.
            val nextMilestoneCount : Int? = getNextMilestone()?.let(getThresholdForMilestone)

            // For a next threshold of 100 and FIRST_FORM's defaultThreshold of 1, the indicator
            // text gets 100 - 1 = 99 remaining entries and the bar fraction is 1 / 100 = 0.01,
            // matching the first preview.
            AchievementPopupState(
                title = strings.badge_popup_first_form_title.toUiText(),
                description = strings.badge_popup_first_form_description.toUiText(nextMilestoneCount ?: defaultThreshold),
                confirmButtonLabel = strings.badge_popup_first_form_button_label.toUiText(),
                image = Res.drawable.il_first_document_achievement,
                progressIndicator = nextMilestoneCount?.let { next ->
                    OnboardingBadgeProgressIndicatorState(
                        text = (strings.badge_progress_indicator_text)
                            .toUiText(
                                next - defaultThreshold
                            ),
                        progressFraction = 1f / next.toFloat(),
                        true,
                    )
                },
            )
        }

        // The description receives the threshold returned by the lookup, not defaultThreshold.
        Achievement.MILESTONE_1 -> {
            AchievementPopupState(
                title = strings.badge_popup_milestone_1_title.toUiText(),
                description = strings.badge_popup_milestone_1_description.toUiText(entryCountThreshold),
                confirmButtonLabel = strings.badge_popup_milestone_1_button_label.toUiText(),
                image = Res.drawable.daldaro_badge_simple,
            )
        }
    }
}
