/*
 * Preview helpers for the speech result view: a fixed German no-entries message for column
 * layouts, and ResultButtons rendered with empty callbacks, a false flag and 40.dp, either bare or
 * inside DaldaroSurface.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyMedium

internal object ComposableSingletonsInspectionSpeechUIResultViewKt {
  /**
   * The ColumnScope receiver restricts calls to Column content.
   */
  @Composable
  internal fun ColumnScope.NoEntriesMessage() {
    BodyMedium("Keine Einträge erkannt")
  }

  @Composable
  internal fun ResultButtonsPreview() {
    ResultButtons({}, {}, false, 40.dp)
  }

  @Composable
  internal fun ResultButtonsPreviewSurface() {
    DaldaroSurface {
      ResultButtonsPreview()
    }
  }
}
