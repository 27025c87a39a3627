/*
 * Renders one incoming-sync entry in the sync modal as a tappable row with a leading icon, a
 * title, one or two right-aligned info lines and a status icon tinted by the entry's status.
 * IncomingRow reads every shown value from IncomingSyncItemData and forwards the item's own
 * onClickAction to the caller's onAction when tapped. The preview builds one sample item and
 * varies it with copy to show every status and the case without an upper info line.
 */
package de.daldaro.core.mobile.ui.syncmodal.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction
import de.daldaro.core.mobile.ui.syncmodal.data.IncomingSyncItemData
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Clipboard
import de.daldaro.core.mobile.ui.voizeicons.HomeOutlined
import de.daldaro.core.mobile.ui.voizeicons.Image
import de.daldaro.core.mobile.ui.voizeicons.StatusSynced
import de.daldaro.core.mobile.ui.voizeicons.User

/**
 * Stateless, so the caller owns the item list and decides what each SyncModalAction does.
 */
@Composable
internal fun IncomingRow(
    data: IncomingSyncItemData,
    onAction: (SyncModalAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click area is the whole Column, so the divider below the row also triggers the item's
    // action.
    Column(
        modifier = modifier.clickable { onAction(data.onClickAction) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
        ) {
            // The Icon below has no tint, so it takes its colour from LocalContentColor set here.
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            ) {
                Icon(
                    imageVector = data.icon,
                    contentDescription = null,
                    modifier = Modifier.size(Size.S24),
                )
                // This Spacer is a direct child of the Row, so spacedBy adds S8 on both sides of
                // it: the gap from icon to title is S8 + S12 + S8.
                Spacer(modifier = Modifier.size(Space.S12))
                // weight(1f) lets the title take all width left over after the fixed-size items,
                // pushing the info column and status icon to the trailing edge; the vertical
                // padding sets the row's height.
                LabelLarge(
                    text = data.title.resolve(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = Space.S16),
                )
            }
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            ) {
                Column(horizontalAlignment = Alignment.End) {
                    // With no upperInfo, only lowerInfo is drawn and the column holds a single
                    // line.
                    data.upperInfo?.let {
                        BodySmall(it.resolve())
                    }
                    BodySmall(data.lowerInfo.resolve())
                }
            }
            // Every status uses the same image, so the tint alone tells the states apart.
            Icon(
                imageVector = DaldaroIcons.StatusSynced,
                contentDescription = null,
                modifier = Modifier.size(Size.S24),
                tint = when (data.status) {
                    IncomingSyncItemData.Status.UP_TO_DATE -> MaterialTheme.daldaroColors.success
                    IncomingSyncItemData.Status.UPDATING -> MaterialTheme.daldaroColors.yellowAccent
                    IncomingSyncItemData.Status.ERROR -> MaterialTheme.daldaroColors.error
                },
            )
        }
        HorizontalDivider(thickness = 1.dp)
    }
}

/**
 * Shows four rows together: up to date, updating, error, and error without an upper info line.
 */
@Preview
@Composable
private fun IncomingRowPreview() {
    // Base item that each row below varies with copy; its click action is never sent, because
    // every preview row passes an empty onAction.
    val data = IncomingSyncItemData(
        onClickAction = SyncModalAction.CancelModal,
        icon = DaldaroIcons.HomeOutlined,
        title = "Title".toUiText(),
        upperInfo = "upperInfo".toUiText(),
        lowerInfo = "6 hours ago".toUiText(),
        status = IncomingSyncItemData.Status.UP_TO_DATE,
    )

    AppTheme {
        Column(
            modifier = Modifier.background(MaterialTheme.daldaroColors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IncomingRow(data = data.copy(icon = DaldaroIcons.User), onAction = {})
            IncomingRow(
                data = data.copy(
                    icon = DaldaroIcons.Image,
                    status = IncomingSyncItemData.Status.UPDATING,
                ),
                onAction = {},
            )
            IncomingRow(
                data = data.copy(
                    icon = DaldaroIcons.Clipboard,
                    status = IncomingSyncItemData.Status.ERROR,
                ),
                onAction = {},
            )
            // Same icon and status as the row above, so the only difference is the missing upper
            // line.
            IncomingRow(
                data = data.copy(
                    icon = DaldaroIcons.Clipboard,
                    status = IncomingSyncItemData.Status.ERROR,
                    upperInfo = null,
                ),
                onAction = {},
            )
        }
    }
}
