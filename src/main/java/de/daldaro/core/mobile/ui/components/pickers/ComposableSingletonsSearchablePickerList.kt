/*
 * Supplies a row renderer and a sample list for SearchablePickerList; the sample draws each of its
 * rows through that renderer.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText

internal object `ComposableSingletons$SearchablePickerListKt` {
  /**
   * Ignores the key and shows only the label, full width with s20 horizontal and s16 vertical
   * padding.
   */
  internal val `lambda$434472421`: @Composable (String, String) -> Unit = { _, label ->
    TitleSmallEmphasized(
      label.toUiText(),
      Modifier.fillMaxWidth().padding(horizontal = Space.s20, vertical = Space.s16),
    )
  }

  /**
   * Builds eight pairs, from "1" with "Option 1" to "8" with "Option 8", passed in order as the
   * list's options.
   */
  internal val `lambda$-1626008677`: @Composable () -> Unit = {
    val options = (1..8).map { it.toString() to "Option $it" }
    SearchablePickerList(options, 7, null, null) { key, label ->
      `lambda$434472421`(key, label)
    }
  }
}
