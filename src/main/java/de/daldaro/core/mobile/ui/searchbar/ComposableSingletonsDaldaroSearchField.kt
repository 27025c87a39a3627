package de.daldaro.core.mobile.ui.searchbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.voizeicons.magnifier

/**
 * Each lambda is created once with the object and reused on every call. The two editable fields
 * keep separate remembered text and start empty. The "Prophylaxe" field drops every change, so it
 * always shows that text.
 */
internal object ComposableSingletonsDaldaroSearchField {

  // Leading magnifier icon of the search field.
  internal val magnifierIconContent: @Composable () -> Unit = {
    Icon(
      DaldaroIcons.magnifier,
      null,
      Modifier.size(Size.s24),
      MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
    )
  }

  // Search field backed by its own remembered text state.
  internal val editableSearchField: @Composable () -> Unit = {
    var text by remember { mutableStateOf("") }
    DaldaroSearchField(text, { text = it })
  }

  // Search field with a fixed text that ignores changes.
  internal val prophylaxeSearchField: @Composable () -> Unit = {
    DaldaroSearchField("Prophylaxe", {})
  }

  // Second search field backed by its own remembered text state.
  internal val editableSearchFieldSecond: @Composable () -> Unit = {
    var text by remember { mutableStateOf("") }
    DaldaroSearchField(text, { text = it })
  }
}
