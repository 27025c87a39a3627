/*
 * Shows the incoming-sync content as one scrollable list inside a Column, and passes the caller's
 * onAction callback unchanged to every row. buildIncomingItems fills the list with a status banner
 * first, then one IncomingRow per syncable in list order, and a legend last.
 */
package de.daldaro.core.mobile.ui.syncmodal.content

import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.syncmodal.components.IncomingIconLegend
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState
import de.daldaro.core.mobile.ui.syncmodal.components.IncomingRow
import de.daldaro.core.mobile.ui.syncmodal.components.SyncStatusBanner

@Composable
fun IncomingContent(
  incoming: SyncModalViewState.Content.Incoming,
  onAction: (SyncModalAction) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(Space.S8),
    horizontalAlignment = Alignment.Start,
  ) {
    LazyColumn(
      modifier = Modifier
        .weight(1f)
        .padding(top = Space.S8),
    ) {
      buildIncomingItems(incoming, onAction)
    }
  }
}

/** Adds the LazyColumn items: the sync status banner, one row per incoming syncable,
 *  and a trailing item. */
private fun LazyListScope.buildIncomingItems(
  incoming: SyncModalViewState.Content.Incoming,
  onAction: (SyncModalAction) -> Unit,
) {
  item { SyncStatusBanner(incoming.syncStatusInfo) }

  val syncables = incoming.syncables
  // Items are built by index and have no keys, so Compose tells rows apart by position. Three
  // syncables give five list items: the banner, three rows and the legend.
  items(count = syncables.size) { index ->
    IncomingRow(syncables[index], onAction)
  }

  // The legend is added after the rows, so it is reached only by scrolling past the last row.
  item { IncomingIconLegend(modifier = Modifier.padding(horizontal = 0.dp, vertical = Space.s20)) }
}
