/*
 * Shows an onboarding badge card with a badge image, a label carrying the remaining count and a
 * flat progress bar, built from a state object. `onboardingBadgeProgressIndicatorState` turns raw
 * counts into that state by clamping the remaining count and fraction, or returns the hidden
 * state. The previews run three progress levels through that factory.
 */
package de.daldaro.core.mobile.ui.components.progressindicator

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.badge_progress_indicator_text
import de.daldaro.core.mobile.generated.resources.daldaro_badge
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.uitext.toUiText

import org.jetbrains.compose.resources.painterResource

/**
 * The previews pass this as the required count, so 85, 50 and 15 become fractions 0.85, 0.5 and
 * 0.15.
 */
const val REQUIRED_COUNT_FOR_BADGE_FALLBACK = 100

/**
 * Draws whatever state it is given and does not itself check whether that state is the hidden one.
 */
@Composable
fun OnboardingBadgeProgressIndicator(
    state: OnboardingBadgeProgressIndicatorState,
    modifier: Modifier = Modifier,
) {
  // Clip comes before background so the fill takes the rounded shape, and padding comes after it
  // so the inset stays inside the coloured area.
  Row(
      modifier = modifier
          .fillMaxWidth()
          .clip(MaterialTheme.shapes.medium)
          .background(MaterialTheme.daldaroColors.secondaryAccentContainer)
          .padding(
              start = Space.s12, top = Space.s8, end = Space.s12, bottom = Space.s12,
          ),
      horizontalArrangement = Arrangement.spacedBy(Space.s8),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // The null content description leaves the image out of accessibility output.
    Image(
        painter = painterResource(Res.drawable.daldaro_badge),
        contentDescription = null,
        modifier = Modifier.size(Size.s48),
    )
    // `weight(1f)` gives the column all the width left after the 48 size image and the 8 spacing.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(Space.s6),
        horizontalAlignment = Alignment.Start,
    ) {
      LabelMedium(
          state.text,
          color = MaterialTheme.daldaroColors.onSecondaryAccentContainer,
      )
      // A zero gap, an empty stop indicator and a butt cap draw one plain bar, and the
      // `CircleShape` clip rounds its ends.
      LinearProgressIndicator(
          progress = { state.progressFraction },
          modifier = Modifier.fillMaxWidth().height(Size.s8).clip(CircleShape),
          color = MaterialTheme.daldaroColors.primaryAccent,
          trackColor = MaterialTheme.daldaroColors.alphaContainer1,
          strokeCap = StrokeCap.Butt,
          gapSize = 0.dp,
          drawStopIndicator = {},
      )
    }
  }
}

@Preview
@Composable
private fun OnboardingBadgeProgressIndicatorHighProgressPreview() {
  AppTheme {
    // With 85 of 100, the label gets a remaining count of 15 and the bar fills to 0.85.
    OnboardingBadgeProgressIndicator(
        state = onboardingBadgeProgressIndicatorState(
            isEnabled = true,
            progressCount = 85,
            requiredCount = REQUIRED_COUNT_FOR_BADGE_FALLBACK,
        ),
    )
  }
}

@Preview
@Composable
private fun OnboardingBadgeProgressIndicatorMediumProgressPreview() {
  AppTheme {
    OnboardingBadgeProgressIndicator(
        state = onboardingBadgeProgressIndicatorState(
            isEnabled = true,
            progressCount = 50,
            requiredCount = REQUIRED_COUNT_FOR_BADGE_FALLBACK,
        ),
    )
  }
}

@Preview
@Composable
private fun OnboardingBadgeProgressIndicatorLowProgressPreview() {
  AppTheme {
    OnboardingBadgeProgressIndicator(
        state = onboardingBadgeProgressIndicatorState(
            isEnabled = true,
            progressCount = 15,
            requiredCount = REQUIRED_COUNT_FOR_BADGE_FALLBACK,
        ),
    )
  }
}

/**
 * Builds the indicator state from the current progress; returns the hidden state when the
 * badge is disabled or no progress count is known.
 */
fun onboardingBadgeProgressIndicatorState(
    isEnabled: Boolean,
    progressCount: Int?,
    requiredCount: Int,
): OnboardingBadgeProgressIndicatorState {
  // Disabled or null progress skips all maths and yields the hidden state.
  if (isEnabled && progressCount != null) {
    // Keeps the division below from dividing by zero, so a required count of 0 is treated as 1.
    val required = requiredCount.coerceAtLeast(1)
    // Overshoot reports 0 remaining, so 120 of 100 gives 0 rather than -20.
    val remaining = (required - progressCount).coerceAtLeast(0)
    // Clamped so that negative or excess counts still give a fraction the bar can draw, so 120 of
    // 100 gives 1.
    val fraction = (progressCount.toFloat() / required).coerceIn(0f, 1f)
    // The last argument is true only while progress is still below the clamped required count.
    return OnboardingBadgeProgressIndicatorState(
        Res.string.badge_progress_indicator_text.toUiText(remaining),
        fraction,
        progressCount < required,
    )
  }
  return OnboardingBadgeProgressIndicatorState.hidden
}
