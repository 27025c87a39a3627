/*
 * Shows a sync status banner for a list of statuses, drawing only the list's first entry and
 * animating whenever the list changes. The public entry point hands that entry to a private
 * overload, which picks one of three banners by the entry's subtype. A success status gets a
 * centered icon-and-text row, an info status gets a neutral message box and a warning gets an
 * error box with a title. The caller's list order therefore decides which status is visible.
 */
@file:JvmName("SyncStatusBannerKt")

package de.daldaro.core.mobile.ui.syncmodal.components

import de.daldaro.core.mobile.ui.uitext.toUiText
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.components.messagebox.MessageBox
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxType
import de.daldaro.core.mobile.ui.syncmodal.data.SyncStatusInfo
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.voizeicons.CloudSynced
import de.daldaro.core.mobile.ui.voizeicons.CloudSyncingError
import de.daldaro.core.mobile.ui.voizeicons.SyncArrows

@Composable
fun SyncStatusBanner(list: List<SyncStatusInfo>, modifier: Modifier = Modifier) {
    // A new list that is not equal to the previous one starts a transition, even when its first
    // entry is unchanged.
    AnimatedContent(
        targetState = list,
        modifier = modifier.fillMaxWidth()
    ) {

            // During a transition this lambda also renders the outgoing list, so each side shows
            // its own first entry. An empty list draws nothing inside the animated area.
            info ->
        if (info.isNotEmpty()) {
            // Only the head is shown: for a list of a Warning then an Info, the Info is never
            // drawn.
            SyncStatusBanner(
                info = info.first(),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun SyncStatusBanner(info: SyncStatusInfo, modifier: Modifier = Modifier) {
    // There is no else branch, so a subtype not listed here would draw nothing.
    when (info) {
        is SyncStatusInfo.AllSuccessfullyUploaded -> {
            AllSuccessfullyUploadedBanner(uploaded = info, modifier = modifier)
        }

        is SyncStatusInfo.Info -> {
            InfoBanner(info = info, modifier = modifier)
        }

        is SyncStatusInfo.Warning -> {
            WarningBanner(
                warning = info,
                modifier = modifier
            )
        }
    }
}

@Composable
private fun AllSuccessfullyUploadedBanner(
    uploaded: SyncStatusInfo.AllSuccessfullyUploaded,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Space.S4),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = Space.S8, alignment = Alignment.CenterHorizontally)
    ) {
        // The null content description leaves the icon silent for accessibility; the message text
        // beside it carries the meaning.
        Icon(
            imageVector = DaldaroIcons.CloudSynced,
            contentDescription = null,
            tint = MaterialTheme.daldaroColors.success
        )
        BodySmall(
            text = uploaded.message
        )
    }
}

@Composable
private fun WarningBanner(
    warning: SyncStatusInfo.Warning,
    modifier: Modifier = Modifier
) {
    // Arguments: message, modifier, icon, title
    ErrorBox(
        warning.message.resolve(),
        modifier,
        DaldaroIcons.CloudSyncingError,
        warning.title.resolve()
    )
}

@Composable
private fun InfoBanner(info: SyncStatusInfo.Info, modifier: Modifier = Modifier) {
    // The neutral type is paired with the sync-arrows icon in place of the box's default icon.
    MessageBox(
        modifier = modifier.fillMaxWidth(),
        type = MessageBoxType.NEUTRAL,
        customIcon = DaldaroIcons.SyncArrows
    ) {
        Text(text = info.message.resolve())
    }
}

@Preview
@Composable
private fun HeaderViewsPreview() {
    // AppTheme supplies the theme that the banners read through MaterialTheme.daldaroColors.
    AppTheme {
        SyncStatusBanner(
            modifier = Modifier.fillMaxWidth(),
            list = listOf(
                SyncStatusInfo.AllSuccessfullyUploaded(message = "All records successfully uploaded".toUiText())
            )
        )
    }
}
