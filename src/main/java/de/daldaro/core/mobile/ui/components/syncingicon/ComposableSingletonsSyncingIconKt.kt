/*
 * Shared composable lambdas for previews of the syncing icon and its number bubbles.
 * syncingIconPreview draws syncingIconPreviewContent on a DaldaroSurface. That content keeps a
 * remembered toggle that a checkbox flips, switching the first icon between a syncing state and
 * AllSynced while the other icons stay in fixed states.
 */
package de.daldaro.core.mobile.ui.components.syncingicon

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls

internal object ComposableSingletonsSyncingIconKt {
  /**
   * The AnimatedVisibilityScope receiver means this lambda can only run inside that scope, for
   * example as the content of AnimatedVisibility.
   */
  val spacerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
      Spacer(Modifier.width(Space.s8))
  }

  val numberBubblesPreview: @Composable () -> Unit = {
      Column(
          verticalArrangement = Arrangement.spacedBy(Space.s8),
          horizontalAlignment = Alignment.CenterHorizontally,
      ) {
          // Counts with one, two and three digits show the bubble at each digit count; the last
          // bubble uses the error color for contrast.
          NumberBubble(1, MaterialTheme.daldaroColors.onSurfaceLowEmphasis)
          NumberBubble(22, MaterialTheme.daldaroColors.onSurfaceLowEmphasis)
          NumberBubble(222, MaterialTheme.daldaroColors.onSurfaceLowEmphasis)
          NumberBubble(2, MaterialTheme.daldaroColors.error)
      }
  }

  // Preview content: a checkbox toggles the first icon between syncing and all synced
  val syncingIconPreviewContent: @Composable () -> Unit = {
      var toggle by remember { mutableStateOf(false) }
      Column {
          PreviewControls {
              PreviewControlRow("Animation Trigger Toggle") {
                  // Writing the checkbox value back into toggle recomposes the content, so the
                  // first icon below gets its new state.
                  Checkbox(checked = toggle, onCheckedChange = { toggle = it })
              }
          }
          FlowRow(
              modifier = Modifier.padding(Space.s20),
              horizontalArrangement = Arrangement.spacedBy(Space.s24),
          ) {
              // With toggle false this icon gets Syncing(44, 1), and with true it gets AllSynced,
              // so ticking the box shows the change between the two.
              SyncingIcon(if (toggle) SyncingIconState.AllSynced else SyncingIconState.Syncing(44, 1))
              SyncingIcon(SyncingIconState.Syncing(1, null))
              SyncingIcon(SyncingIconState.Error(4))
              SyncingIcon(SyncingIconState.NoWifi(3, null))
              SyncingIcon(SyncingIconState.Syncing(44, 1))
          }
      }
  }

  /**
   * Wraps the interactive content on the high-contrast surface container color.
   */
  val syncingIconPreview: @Composable () -> Unit = {
      DaldaroSurface(
          color = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
          content = syncingIconPreviewContent,
      )
  }
}
