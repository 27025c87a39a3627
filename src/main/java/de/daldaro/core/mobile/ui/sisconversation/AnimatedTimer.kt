/*
 * Renders an elapsed Duration as mm:ss, or as hh:mm:ss once hours are nonzero. Each digit sits in
 * its own AnimatedContent, so only the digits that change slide and fade. AnimatedTimer reads the
 * lambda during composition, splits the whole seconds into two-digit fields and passes each
 * character to AnimatedDigit. The shared text style comes through LocalTextStyle rather than being
 * passed to each Text.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import kotlin.time.Duration

@Composable
private fun AnimatedDigit(c: Char, color: Color = Color.Unspecified) {
  // Keyed on the character, so the animation runs only when this digit changes. The new digit
  // enters from above and the old one exits downward, and clip = false lets both draw outside the
  // bounds during the slide.
  AnimatedContent(
    c,
    transitionSpec = {
      (slideInVertically { height -> -height / 2 } + fadeIn()) togetherWith
        (slideOutVertically { height -> height / 2 } + fadeOut()) using
        SizeTransform(clip = false)
    },
  ) { digit -> Text(digit.toString(), color = color) }
}

@Composable
fun AnimatedTimer(
  timeSource: () -> Duration,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  style: TextStyle = MaterialTheme.daldaroTypography.titleSmallEmphasized,
) {
  CompositionLocalProvider(LocalTextStyle provides style) {
    val duration = timeSource()
    // Fractions are dropped, so 59.9 s shows 00:59.
    val seconds = duration.inWholeSeconds

    // Example: 3725 s gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
    val hours = (seconds / 3600).toInt()
    val minutes = ((seconds % 3600) / 60).toInt()
    val secondsLeft = (seconds % 60).toInt()

    val hoursStr = hours.toString().padStart(2, '0')
    val minutesStr = minutes.toString().padStart(2, '0')
    val secondsStr = secondsLeft.toString().padStart(2, '0')

    Row(modifier, horizontalArrangement = Arrangement.spacedBy(0.5.dp), verticalAlignment = Alignment.CenterVertically) {
      // Hours are only shown once they are non-zero.
      if (hoursStr != "00") {
        AnimatedDigit(hoursStr[0], color)
        AnimatedDigit(hoursStr[1], color)
        Text(":", color = color)
      }
      AnimatedDigit(minutesStr[0], color)
      AnimatedDigit(minutesStr[1], color)
      Text(":", color = color)
      AnimatedDigit(secondsStr[0], color)
      AnimatedDigit(secondsStr[1], color)
    }
  }
}
