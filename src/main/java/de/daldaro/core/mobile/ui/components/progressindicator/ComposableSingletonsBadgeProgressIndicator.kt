/*
 * Builds three fixed examples of OnboardingBadgeProgressIndicator. Each example passes a number
 * into the badge_progress_indicator_text resource and sets a progress fraction. Each bare example
 * also has a variant that draws it inside DaldaroSurface. The surface variants only call the bare
 * functions, so changing an example's values means editing just the bare one.
 */
package de.daldaro.core.mobile.ui.components.progressindicator

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.badge_progress_indicator_text
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * Wraps the indicator in DaldaroSurface so it is drawn on that surface rather than bare.
 */
@Composable
fun surfaceWithIndicatorAt15() {
    DaldaroSurface {
        indicatorAt15()
    }
}

/**
 * The argument 15 is formatted into the resource text and 0.85 is the fill. In all three examples
 * the fraction is 1 minus the number over 100, so 15 gives 1 - 0.15 = 0.85.
 */
@Composable
fun indicatorAt15() {
    // The Space.s16 padding belongs to the indicator itself, so in the surface variants it sits
    // inside the surface.
    OnboardingBadgeProgressIndicator(
        state =
            OnboardingBadgeProgressIndicatorState(
                text =
                    Res.string
                        .badge_progress_indicator_text
                        .toUiText(15),
                progressFraction = 0.85f,
                isVisible = true,
            ),
        modifier =
            Modifier
                .padding(Space.s16),
    )
}

@Composable
fun surfaceWithIndicatorAt50() {
    DaldaroSurface {
        indicatorAt50()
    }
}

/**
 * Here the number and the fraction match: 50 gives 1 - 0.50 = 0.5.
 */
@Composable
fun indicatorAt50() {
    OnboardingBadgeProgressIndicator(
        state =
            OnboardingBadgeProgressIndicatorState(
                text =
                    Res.string
                        .badge_progress_indicator_text
                        .toUiText(50),
                progressFraction = 0.5f,
                isVisible = true,
            ),
        modifier =
            Modifier
                .padding(Space.s16),
    )
}

@Composable
fun surfaceWithIndicatorAt85() {
    DaldaroSurface {
        indicatorAt85()
    }
}

/**
 * The number 85 gives 1 - 0.85 = 0.15, the smallest fill of the three examples.
 */
@Composable
fun indicatorAt85() {
    OnboardingBadgeProgressIndicator(
        state =
            OnboardingBadgeProgressIndicatorState(
                text =
                    Res.string
                        .badge_progress_indicator_text
                        .toUiText(85),
                progressFraction = 0.15f,
                isVisible = true,
            ),
        modifier =
            Modifier
                .padding(Space.s16),
    )
}
