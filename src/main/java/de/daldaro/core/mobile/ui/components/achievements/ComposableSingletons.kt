/*
 * Builds two German popup previews, one for each achievement, and renders them through
 * AchievementPopupContentPreview. They use hardcoded strings rather than string resources.
 */
package de.daldaro.core.mobile.ui.components.achievements

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.il_first_document_achievement
import de.daldaro.core.mobile.generated.resources.daldaro_badge_simple
import de.daldaro.core.mobile.ui.components.progressindicator.OnboardingBadgeProgressIndicatorState
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
internal fun firstFormPopupPreview() {
    // These values mirror what toPopupState produces for FIRST_FORM with a next threshold of 100:
    // 99 remaining entries and a fraction of 0.01.
    AchievementPopupContentPreview(
        state = AchievementPopupState(
            title = "Erste Doku erstellt!".toUiText(),
            description = "Nach 100 erfassten Einträgen mit daldaro erhältst du dein Doku-Abzeichen.".toUiText(),
            confirmButtonLabel = "Weiter geht's!".toUiText(),
            image = Res.drawable.il_first_document_achievement,
            progressIndicator = OnboardingBadgeProgressIndicatorState(
                text = "99 Einträge bis Doku-Abzeichen".toUiText(),
                progressFraction = 0.01f,
                true,
            ),
        )
    )
}

@Composable
internal fun milestonePopupPreview() {
    // No progressIndicator is passed, so it stays null, as in the MILESTONE_1 mapping.
    AchievementPopupContentPreview(
        state = AchievementPopupState(
            title = "Herzlichen Glückwunsch!".toUiText(),
            description = "Du hast 100 Einträge mit daldaro erstellt. \nAls Anerkennung erhältst du dein Doku-Abzeichen.".toUiText(),
            confirmButtonLabel = "Alles klar".toUiText(),
            image = Res.drawable.daldaro_badge_simple,
        )
    )
}
