/*
 * Adds one profile section to a lazy list as a run of separate items: a header item, then each
 * row's items, with divider items between rows. Both overloads share this layout; one also
 * forwards a renderer for custom rows to renderProfileScreenRow, the other does not.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized

fun <Action : Any, CustomData> LazyListScope.renderProfileScreenSection(
    data: ProfileScreenListItem.Section<Action>,
    onAction: (Action) -> Unit,
    renderCustomItem: @Composable (CustomData) -> Unit,
    modifier: Modifier = Modifier,
) {
  // The header is a single item, so its top spacing, optional title, divider and bottom spacing
  // scroll together; the modifier parameter is applied only to the title.
  item {
    Spacer(Modifier.height(Space.S24))
    data.title?.let { title ->
      TitleSmallEmphasized(
        title.resolve(),
        modifier
          .fillMaxWidth()
          .padding(horizontal = Space.S20)
          .padding(bottom = Space.S8),
      )
    }
    HorizontalDivider()
    Spacer(Modifier.height(Space.S8))
  }

  data.items.forEachIndexed { i, listItem ->
    renderProfileScreenRow(listItem, onAction, renderCustomItem)
    // Dividers go only between rows: with three items, dividers follow indices 0 and 1 but not 2.
    // An empty item list emits just the header.
    if (i < data.items.lastIndex) {
      item { HorizontalDivider() }
    }
  }
}

fun <Action : Any> LazyListScope.renderProfileScreenSection(
    data: ProfileScreenListItem.Section<Action>,
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
  item {
    Spacer(Modifier.height(Space.S24))
    data.title?.let { title ->
      TitleSmallEmphasized(
        title.resolve(),
        modifier
          .fillMaxWidth()
          .padding(horizontal = Space.S20)
          .padding(bottom = Space.S8),
      )
    }
    HorizontalDivider()
    Spacer(Modifier.height(Space.S8))
  }

  data.items.forEachIndexed { i, listItem ->
    renderProfileScreenRow(listItem, onAction)
    if (i < data.items.lastIndex) {
      item { HorizontalDivider() }
    }
  }
}
