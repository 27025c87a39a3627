package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButton
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButtonConfig
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonShape
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.voizeicons.HandBackLeftOffOutline
import de.daldaro.core.mobile.ui.voizeicons.HandBackLeftOutline

import kotlinx.coroutines.flow.Flow

/**
 * Segmented capsule button with a segment for the open handsfree items (only while there are any)
 * and a segment that toggles the handsfree mode.
 *
 * @param extraOffset Added to the speech button size and [Space.S8] as bottom padding.
 * @param onHandsfreeToggle Receives the inverted [handsfreeEnabled] value.
 * @param onOpenItemsClick Called when the open items segment is clicked.
 */
@Composable
fun SegmentedOpenHandsfreeItemsButton(
  openHandsfreeResultsFlow: Flow<List<InspectionHandsfreeManager.Result>>,
  extraOffset: Dp,
  handsfreeEnabled: Boolean,
  onHandsfreeToggle: (Boolean) -> Unit,
  onOpenItemsClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Starts from an empty list, so the open items segment stays hidden until the flow emits a
  // non-empty list.
  val results by openHandsfreeResultsFlow.collectAsState(emptyList())

  val openItemsConfig = SegmentedCapsuleButtonConfig(onOpenItemsClick) {
    BodyMedium(rememberHandsfreeButtonLabel(results.size))
  }
  // A null top config leaves only the toggle segment.
  val topConfig = if (results.isEmpty()) null else openItemsConfig

  // Keyed on both values so the lambda always inverts the current handsfreeEnabled; keyed only on
  // the callback, it would keep sending the value captured at first composition.
  val onToggleClick = remember(onHandsfreeToggle, handsfreeEnabled) {
    { onHandsfreeToggle(!handsfreeEnabled) }
  }
  val handsfreeConfig = SegmentedCapsuleButtonConfig(onToggleClick) {
    Icon(
      if (handsfreeEnabled) DaldaroIcons.HandBackLeftOutline else DaldaroIcons.HandBackLeftOffOutline,
      if (handsfreeEnabled) "Freihandmodus ausschalten" else "Freihandmodus einschalten",
    )
  }

  SegmentedCapsuleButton(
    topConfig,
    handsfreeConfig,
    modifier.padding(bottom = Space.S8 + (SpeechButtonDefaults.size + extraOffset)),
  )
}

/**
 * Single button that opens the open handsfree items; shows nothing while there are none.
 */
@Composable
fun SimpleOpenHandsfreeItemsButton(
  openHandsfreeResultsFlow: Flow<List<InspectionHandsfreeManager.Result>>,
  onOpenItemsClick: () -> Unit,
  modifier: Modifier = Modifier,
  bottomOffset: Dp = SpeechButtonDefaults.bottomOffset,
) {
  // Starts from an empty list, so nothing shows until the flow emits a non-empty list.
  val results by openHandsfreeResultsFlow.collectAsState(emptyList())
  // Composes nothing at all, not even the padding, while there are no open items.
  if (results.isEmpty()) return

  DaldaroButton(
    onOpenItemsClick,
    modifier.padding(bottom = Space.S8 + (SpeechButtonDefaults.size + bottomOffset)),
    DaldaroButtonSize.Medium,
    DaldaroButtonShape.Rounded,
    DaldaroButtonStyle.Primary,
    icon = DaldaroIcons.HandBackLeftOutline,
  ) {
    BodySmall(rememberHandsfreeButtonLabel(results.size))
  }
}

@Composable
private fun rememberHandsfreeButtonLabel(count: Int): String =
  remember(count) {
    // Only exactly one takes the singular; zero would read "0 offene Einträge", but callers hide
    // the label while the list is empty.
    if (count == 1) "1 offener Eintrag"
    else "$count offene Einträge"
  }
