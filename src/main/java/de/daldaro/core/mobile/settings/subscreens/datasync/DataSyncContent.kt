/*
 * Renders the data-sync settings screen: a list of sync entries with timestamps, errors, status
 * icons and a retry button, plus a row of filter chips for the top bar. DataSyncContent draws each
 * entry of DataSyncData.syncData as given and reports retries through onAction as
 * DataSyncAction.Retry with the entry's id. DataSyncTopBarContent keeps the selected filter in
 * saved local state and sends the matching View action, leaving any filtering to whoever handles
 * that action. SyncDataErrorItem is a collapsible error box placed inside an entry's card when
 * that entry has an error.
 */
package de.daldaro.core.mobile.settings.subscreens.datasync

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_all
import de.daldaro.core.mobile.generated.resources.settings_error
import de.daldaro.core.mobile.generated.resources.settings_pending
import de.daldaro.core.mobile.generated.resources.settings_running
import de.daldaro.core.mobile.generated.resources.settings_synced
import de.daldaro.core.mobile.generated.resources.syncable_created_at
import de.daldaro.core.mobile.generated.resources.syncable_synced_at
import de.daldaro.core.mobile.settings.components.CompletedIcon
import de.daldaro.core.mobile.settings.components.FilterButton
import de.daldaro.core.mobile.settings.components.PendingIcon
import de.daldaro.core.mobile.settings.components.RunningIcon
import de.daldaro.core.mobile.settings.subscreens.datasync.data.DataSyncData
import de.daldaro.core.mobile.settings.subscreens.datasync.data.SyncFilterType
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxType
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.BodySmallEmphasized
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.uitext.toUiTextShort
import de.daldaro.core.mobile.ui.utils.listGroupItemShape
import de.daldaro.core.mobile.ui.utils.plus
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Draws one card per entry in data.syncData. An empty list produces no items at all, not even the
 * trailing spacer. Retry is the only action sent from here.
 */
@Composable
fun DataSyncContent(
    data: DataSyncData,
    onAction: (DataSyncAction) -> Unit,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),

) {
    // The plus operator adds S16 on every side to the caller's padding, so insets passed in values
    // are kept rather than replaced.
    LazyColumn(
        modifier = modifier,
        contentPadding = values + PaddingValues(Space.S16),
    ) {
        // The index is needed twice: the card shape is chosen from the index and the list size,
        // and the index decides which spacer follows the card. Because the shape depends on the
        // size, a change in list length changes the shape of neighbouring cards too.
        itemsIndexed(data.syncData) { index, sync ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.daldaroColors.surface,
                        shape = listGroupItemShape(index, data.syncData.size),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // SpaceBetween keeps the text column at the start and pushes the status icon to
                // the far end of the row.
                Row(
                    modifier = Modifier
                        .padding(horizontal = Space.S16, vertical = Space.S12)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Space.S4),
                        horizontalAlignment = Alignment.Start
                    ) {
                        LabelLarge(text = sync.title)

                        // The error box appears only when the entry carries an error. A missing
                        // exceptionMessage becomes an empty details string, while message is
                        // passed on as nullable, and its nullness decides the box's layout.
                        sync.error?.let { error ->
                            SyncDataErrorItem(
                                message = error.message,
                                errorDetails = error.exceptionMessage.orEmpty()
                            )
                        }

                        // createdAt is converted with the device's current default time zone at
                        // composition time, so the shown time follows the device's zone.
                        BodySmall(
                            Res.string.syncable_created_at
                                .toUiText(sync.createdAt.toLocalDateTime(TimeZone.currentSystemDefault()).toUiTextShort())
                                .resolve(),
                            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )

                        // The synced-at line is left out entirely while syncedAt is null.
                        sync.syncedAt?.let {
                            BodySmall(
                                text = Res.string.syncable_synced_at
                                    .toUiText(it.toLocalDateTime(TimeZone.currentSystemDefault()).toUiTextShort())
                                    .resolve(),
                                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
                            )
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Space.S8),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Retry is offered in every state except a clean success. With
                            // isSynced true, isSyncing false and no error, the condition is false
                            // and the button is dropped. A running entry (isSyncing true) still
                            // shows it.
                            if (sync.error != null || sync.isSyncing || !sync.isSynced) {
                                DaldaroButton(
                                    onClick = { onAction(DataSyncAction.Retry(sync.id)) },
                                    size = DaldaroButtonSize.Small,
                                    style = DaldaroButtonStyle.Outline
                                ) {
                                    Text("")
                                }
                            }
                        }
                    }
                    // The checks run in a fixed order, so a running entry shows the running icon
                    // even if it also has an error or is not yet synced. An error suppresses both
                    // the pending and the completed icons.
                    if (sync.isSyncing) {
                        RunningIcon()
                    } else if (sync.error != null) {
                        // no status icon, the error item is shown instead
                    } else if (!sync.isSynced) {
                        // This branch is reached only when the entry is not syncing, has no error,
                        // and isSynced is false.
                        PendingIcon()
                    } else {
                        CompletedIcon()
                    }
                }
            }

            // A 1dp spacer separates the cards, and a 128dp spacer follows the last card instead,
            // extending the scrollable end of the list. With a single entry, index 0 equals
            // lastIndex, so only the large spacer appears.
            if (index < data.syncData.lastIndex) {
                Spacer(modifier = Modifier.size(1.dp))
            } else {
                Spacer(modifier = Modifier.size(128.dp))
            }
        }
    }
}

@Composable
@Preview
private fun DataSyncSuccessContentPreview() {
    AppTheme {
    }
}


/**
 * Shows five filter chips, each labelled with a count from data. The chosen filter lives only in
 * this composable and is never read back from data.
 */
@Composable
fun DataSyncTopBarContent(
    data: DataSyncData,
    onAction: (DataSyncAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the selection across recreation, but on first composition it always
    // starts at All, whatever list the caller currently shows.
    val state = rememberSaveable { mutableStateOf(SyncFilterType.All) }

    FlowRow(
        modifier = modifier
            .padding(horizontal = Space.S16)
            .padding(bottom = Space.S12),
        horizontalArrangement = Arrangement.spacedBy(Space.S8),
        verticalArrangement = Arrangement.spacedBy(Space.S4)
    ) {
        // Each chip first updates the local selection and then sends its View action, so the
        // highlight changes even if the action leads nowhere. The other four chips repeat this
        // pattern with their own count and action.
        FilterButton(
            text = Res.string.settings_all
                .toUiText(data.allCount)
                .resolve(),
            onClick = {
                state.value = SyncFilterType.All
                onAction(DataSyncAction.ViewAll)
            },
            selected = state.value == SyncFilterType.All,
        )
        FilterButton(
            text = Res.string.settings_synced
                .toUiText(data.syncedCount)
                .resolve(),
            onClick = {
                state.value = SyncFilterType.Synced
                onAction(DataSyncAction.ViewSynced)
            },
            selected = state.value == SyncFilterType.Synced,
        )
        FilterButton(
            text = Res.string.settings_error
                .toUiText(data.errorCount)
                .resolve(),
            onClick = {
                state.value = SyncFilterType.Error
                onAction(DataSyncAction.ViewError)
            },
            selected = state.value == SyncFilterType.Error,
        )
        FilterButton(
            text = Res.string.settings_running
                .toUiText(data.syncingCount)
                .resolve(),
            onClick = {
                state.value = SyncFilterType.Running
                onAction(DataSyncAction.ViewRunning)
            },
            selected = state.value == SyncFilterType.Running,
        )
        FilterButton(
            text = Res.string.settings_pending
                .toUiText(data.pendingCount)
                .resolve(),
            onClick = {
                state.value = SyncFilterType.Pending
                onAction(DataSyncAction.ViewPending)
            },
            selected = state.value == SyncFilterType.Pending,
        )

    }

}

@Preview
@Composable
private fun DataSyncTopBarContentPreview() {
    AppTheme {
    }
}

/**
 * Tapping anywhere on the surface flips expanded. With a non-null message, the details line stays
 * visible and the message slides in below it. With a null message, only the details are shown,
 * next to the error icon.
 */
@Composable
private fun SyncDataErrorItem(
    message: String?,
    errorDetails: String,
    modifier: Modifier = Modifier
) {

    // Expansion is saved, so an opened error box stays open after recreation.
    val expanded = rememberSaveable { mutableStateOf(false) }

    // The rotation animates over 250 ms between 0 and 180 degrees, turning the down chevron to
    // point up while expanded.
    val chevronRotation = animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        animationSpec = tween(250)
    )


    // ERROR supplies the container colour, the content colour and the icon used when there is no
    // message.
    val type = MessageBoxType.ERROR
    DaldaroSurface(
        onClick = { expanded.value = !expanded.value },
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = type.containerColor(),
        contentColor = type.contentColor(),
    ) {
        Row(
            modifier = Modifier.padding(Space.S12),
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.Top,
        ) {

            // With no message there is nothing to reveal, so the static error icon takes the
            // chevron's place.
            if (message == null) {
                Icon(
                    imageVector = type.icon,
                    contentDescription = type.icon.name,
                )
            } else {
                // The content description follows the expanded state, so accessibility services
                // read up or down to match the rotated icon.
                Icon(
                    imageVector = DaldaroIcons.ChevronDown,
                    contentDescription = if (expanded.value) "chevron up" else "chevron down",
                    modifier = Modifier.graphicsLayer(rotationZ = chevronRotation.value)
                )
            }
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Without a message, the details use plain body text. With a message, the details
                // are emphasized as a headline and the message becomes the collapsible body.
                if (message == null) {
                    BodySmall(errorDetails, Modifier)
                } else {
                    BodySmallEmphasized(errorDetails, Modifier)
                    // expandVertically and shrinkVertically animate the height, so the box grows
                    // and shrinks smoothly instead of jumping.
                    AnimatedVisibility(
                        visible = expanded.value,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        BodySmall(message, Modifier)
                    }
                }

            }
        }
    }
}
