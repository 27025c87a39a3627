/*
 * Renders the outgoing section of the sync modal. When syncables are pending, it shows a
 * scrollable list that starts with a sync status banner, followed by an optional footer of batch
 * retry buttons. Otherwise it shows an empty-state message with a success-tinted cloud icon.
 * OutgoingContent picks the branch, ItemList builds the list and footer, and ButtonFooter turns
 * each button model into a full-width button, with every click passed unchanged to the one
 * onAction callback.
 */
package de.daldaro.core.mobile.ui.syncmodal.content

import de.daldaro.core.mobile.ui.uitext.Raw
import de.daldaro.core.mobile.ui.voizeicons.Download
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sync_modal_all_uploaded
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.ListEmpty
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonShape
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRow
import de.daldaro.core.mobile.ui.syncmodal.components.SyncStatusBanner
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.cloudSynced

/**
 * Stacks the buttons in list order with 8-step spacing, and each button sends its own action. An
 * empty list still produces the padded, empty column, so callers skip it when there are no
 * buttons.
 */
@Composable
internal fun ButtonFooter(
    list: List<SyncModalViewState.Content.Outgoing.BatchRetryButton>,
    onAction: (SyncModalAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(vertical = Space.s16),
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start,
    ) {
        list.forEach {
            DaldaroButton(
                onClick = { onAction(it.action) },
                modifier = Modifier.fillMaxWidth(),
                size = DaldaroButtonSize.Large,
                shape = DaldaroButtonShape.Rect,
                style = it.style,
                icon = it.icon,
            ) {
                // The label is resolved during composition, so it can come from either raw text or
                // a string resource.
                Text(it.label.resolve())
            }
        }
    }
}

/**
 * Preview with a single primary button whose retry action holds an empty list. The click handler
 * does nothing.
 */
@Preview
@Composable
private fun FooterPreview() {
    AppTheme {
        ButtonFooter(
            list =
                listOf(
                    SyncModalViewState.Content.Outgoing.BatchRetryButton(
                        action = SyncModalAction.RetrySyncablesConfirmed(listOf()),
                        label = Raw("Button"),
                        style = DaldaroButtonStyle.Primary,
                        icon = DaldaroIcons.Download,
                    ),
                ),
            onAction = {},
        )
    }
}

/**
 * The ColumnScope receiver is needed for Modifier.weight. It makes the list fill the leftover
 * height so the footer stays below it and does not scroll away.
 */
@Composable
private fun ColumnScope.ItemList(
    viewState: SyncModalViewState.Content.Outgoing,
    onAction: (SyncModalAction) -> Unit,
) {
    val syncables = viewState.syncables
    LazyColumn(
        modifier = Modifier.weight(1f).padding(top = Space.s8),
    ) {
        // The banner is the first lazy item, so it scrolls together with the rows.
        item(key = "headerViews") {
            SyncStatusBanner(viewState.syncStatusInfo)
        }

        // Rows are keyed by id so animateItem can animate inserts, removals and moves. LazyColumn
        // rejects duplicate keys, so ids must be unique within the list.
        itemsIndexed(
            syncables,
            key = { _, data -> data.id },
        ) { index, data ->
            OutgoingRow(
                data = data,
                onClick = onAction,
                isLastRow = index == syncables.lastIndex,
                modifier =
                    Modifier
                        .animateItem(),
            )
        }
    }
    // The footer only appears when at least one retry button exists.
    if (viewState.batchRetryButtons.isNotEmpty()) {
        ButtonFooter(
            list = viewState.batchRetryButtons,
            onAction = onAction,
        )
    }
}

@Composable
fun OutgoingContent(
    outgoing: SyncModalViewState.Content.Outgoing,
    onAction: (SyncModalAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty syncable list means everything is uploaded, so the empty state replaces both
        // the banner and the footer.
        if (outgoing.syncables.isNotEmpty()) {
            ItemList(viewState = outgoing, onAction = onAction)
        } else {
            ListEmpty(
                title = Res.string.sync_modal_all_uploaded.toUiText().resolve(),
                icon = DaldaroIcons.cloudSynced,
                iconTint = MaterialTheme.daldaroColors.success,
            )
        }
    }
}
