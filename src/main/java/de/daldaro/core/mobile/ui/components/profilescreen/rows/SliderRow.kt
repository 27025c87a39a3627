/*
 * Draws a profile-screen row with a title, an optional icon, a slider, optional step labels under
 * the slider and a subtitle. The slider keeps its own value, which starts from the row's current
 * value and goes back to it whenever that value changes. Depending on `submitOnRelease`, changes
 * reach the caller either on every move or once when the drag ends, always as the action that
 * `changeActionGenerator` builds from the value. `StepLabels` picks which label row, if any, goes
 * under the slider.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.components.slider.DaldaroSlider
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.mobile.ui.typography.TitleLarge
import de.daldaro.core.mobile.ui.typography.TitleMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall

@Composable
internal fun FontScaleStepLabels(modifier: Modifier = Modifier) {
  Row(
    modifier = modifier.fillMaxWidth().padding(horizontal = Space.S12),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top,
  ) {
    // Three "A" glyphs in rising title sizes share one baseline, and SpaceBetween spreads them
    // across the row; the S12 side padding matches the slider's padding so the glyphs line up with
    // its ends.
    TitleSmall("A", Modifier.alignByBaseline())
    TitleMedium("A", Modifier.alignByBaseline())
    TitleLarge("A", Modifier.alignByBaseline())
  }
}

@Preview
@Composable
private fun FontScaleStepLabelsPreview() {
  AppTheme {
    FontScaleStepLabels()
  }
}

@Composable
fun <Action> SliderRow(
  row: ProfileScreenListItem.SliderRow<Action>,
  onAction: (Action) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Keyed on `row.currentValue`, so a new value from the caller throws away the local drag state;
  // between such changes the slider follows this local value and moves without waiting for the
  // caller.
  var sliderValue by remember(row.currentValue) { mutableStateOf(row.currentValue) }

  Column(
    modifier =
      modifier
        .fillMaxWidth()
        .padding(
          horizontal = Space.S20,
          vertical = Space.S8,
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(Space.S8),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      TitleSmall(
        text = row.title.resolve(),
        modifier = Modifier.weight(1f),
      )
      row.icon?.let {
        Icon(
          imageVector = it,
          contentDescription = null,
          modifier = Modifier.size(Size.S16),
          tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        )
      }
    }
    Spacer(Modifier.height(Space.S4))
    DaldaroSlider(
      value = sliderValue,
      onValueChange = {
        sliderValue = it
        if (!row.submitOnRelease) {
          // Live mode: every value change sends an action built from the new value.
          onAction(row.changeActionGenerator(sliderValue))
        }
      },
      modifier =
        Modifier.padding(
          horizontal = Space.S12,
          vertical = Space.S16,
        ),
      valueRange = row.valueRange,
      steps = row.steps,
      onValueChangeFinished = {
        if (row.submitOnRelease) {
          // Release mode: only one action is sent, built from the last value the drag left in
          // `sliderValue`.
          onAction(row.changeActionGenerator(sliderValue))
        }
      },
    )
    StepLabels(type = row.labelType)
    BodySmallLowerEmphasis(
      text = row.subtitle.resolve(),
      modifier = Modifier.padding(top = Space.S4),
    )
    Spacer(Modifier.height(Space.S16))
  }
}

@Composable
private fun StepLabels(
  type: ProfileScreenListItem.SliderRow.LabelType,
  modifier: Modifier = Modifier,
) {
  when (type) {
    ProfileScreenListItem.SliderRow.LabelType.None -> Unit
    ProfileScreenListItem.SliderRow.LabelType.FontScale -> {
      // The bottom padding is added only when labels are drawn, so `None` adds no extra space.
      FontScaleStepLabels(modifier.padding(bottom = Space.S16))
    }
  }
}
