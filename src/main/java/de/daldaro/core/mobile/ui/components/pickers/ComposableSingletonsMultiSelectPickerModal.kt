/*
 * Holds fixed composable lambdas for the multi-select picker: an item renderer that passes text,
 * selection flag and click callback straight to DefaultMultiSelectPickerItemContent, a plain
 * HorizontalDivider, and two sample MultiSelectPickerModal setups with no-op callbacks.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MultiSelectPickerModalKt` {
  internal val `lambda$-1042499364`: @Composable (String, Boolean, () -> Unit) -> Unit =
      { text, isSelected, onClick ->
        DefaultMultiSelectPickerItemContent(text, isSelected, onClick)
      }

  internal val `lambda$-2108988752`: @Composable () -> Unit = {
    HorizontalDivider()
  }

  /**
   * Sample with three keyed options, one label far longer than the others; only key "1" starts
   * selected.
   */
  internal val `lambda$-135893405`: @Composable () -> Unit = {
    MultiSelectPickerModal(
      "Title",
      {},
      mapOf(
        "1" to "Option 1",
        "2" to "Option 2",
        "3" to "Option with a veeeeeeeeery looooooong name",
      ),
      setOf("1"),
      {},
    ) { false }
  }

  /**
   * associateWith makes each body part both key and label, so the preselected set can name labels
   * directly.
   */
  internal val `lambda$-801135307`: @Composable () -> Unit = {
    MultiSelectPickerModal(
      "Body parts",
      {},
      listOf(
        "Head", "Neck", "Shoulder", "Arm", "Elbow", "Hand",
        "Back", "Hip", "Leg", "Knee", "Foot",
      ).associateWith { it },
      setOf("Back", "Knee"),
      {},
    ) { false }
  }
}
