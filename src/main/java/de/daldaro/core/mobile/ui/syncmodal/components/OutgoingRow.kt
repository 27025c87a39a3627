/*
 * Renders one row of the outgoing sync list. The row has a text block with user, time, entity and
 * an optional subject, and next to it a control area that depends on status. Each row except the
 * last has a divider below it. OutgoingRow puts Texts and Buttons side by side, and both read
 * data.status, so the error icon or spinner in the text block always matches the controls shown.
 * User actions leave only through onClick, as SyncModalAction values that carry the item id.
 */
package de.daldaro.core.mobile.ui.syncmodal.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.MediumIconButton
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.pills.UserDisplayNameTag
import de.daldaro.core.mobile.ui.loadingindicator.DaldaroSpinningLoadingIndicator
import de.daldaro.core.mobile.ui.previewutils.PreviewFontScale
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction
import de.daldaro.core.mobile.ui.syncmodal.data.OutgoingSyncItemData
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.LabelMediumEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.plus
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.privacySensitive
import de.daldaro.core.mobile.ui.voizeicons.errorCircleFill

@Composable
private fun Buttons(
    data: OutgoingSyncItemData,
    onClick: (action: SyncModalAction) -> Unit
) {
    // AnimatedContent is keyed on status, so the controls animate when the status changes. The
    // lambda switches on state, not data.status, so the outgoing content keeps drawing its
    // previous status during the transition.
    AnimatedContent(targetState = data.status) { state ->
        when (state) {
            OutgoingSyncItemData.Status.SYNCED -> FinishedIcon()
            // While syncing, no controls are shown; the spinner in Texts marks this state instead.
            OutgoingSyncItemData.Status.SYNCING -> Unit
            // Pending and failed items get the same retry and delete pair, both bound to data.id.
            OutgoingSyncItemData.Status.PENDING,
            OutgoingSyncItemData.Status.ERROR -> {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    RetryButton(
                        id = data.id,
                        onClick = onClick
                    )
                    DeleteButton(
                        id = data.id,
                        onClick = onClick
                    )
                }
            }
        }
    }
}

@Composable
private fun DeleteButton(
    id: String,
    onClick: (action: SyncModalAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // A tap sends DeleteSyncableRequested for this one id; anything that follows is up to the
    // onClick receiver.
    MediumIconButton(
        onClick = { onClick(SyncModalAction.DeleteSyncableRequested(id = id)) },
        modifier = modifier,
        colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors()
    ) {
    }
}

@Composable
private fun FinishedIcon(modifier: Modifier = Modifier) {
    // FinishedIcon is a button with a no-op onClick, so tapping it sends no action. Only the green
    // container colors mark the item as synced.
    MediumIconButton(
        onClick = {},
        colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors(
            containerColor = MaterialTheme.daldaroColors.greenContainer,
            contentColor = MaterialTheme.daldaroColors.onGreenAccentContainer
        ),
        modifier = modifier
    ) {
    }
}

/**
 * contentDescription is null, so accessibility services get no label for this icon.
 */
@Composable
private fun HeadlineErrorIcon() = Icon(
    imageVector = DaldaroIcons.errorCircleFill,
    contentDescription = null,
    modifier = Modifier.size(Size.S20),
    tint = MaterialTheme.daldaroColors.error
)

@Composable
fun OutgoingRow(
    data: OutgoingSyncItemData,
    onClick: (action: SyncModalAction) -> Unit,
    isLastRow: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Texts is weighted and Buttons is not, so Buttons is measured first and Texts gets only
        // the width that is left. Long names then wrap instead of pushing the controls off the
        // row.
        Row(
            modifier = Modifier
                .padding(vertical = Space.S12),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Texts(
                data = data,
                modifier = Modifier.weight(1f)
            )
            Buttons(
                data = data,
                onClick = onClick
            )
        }
        // The caller passes isLastRow as true only for the final item, so the list ends without a
        // trailing divider.
        if (!isLastRow) {
            HorizontalDivider()
        }
    }
}

@Composable
@Preview
private fun OutgoingRowPreview() {
    val data = OutgoingSyncItemData(
        id = "1",
        userName = "Alex".toUiText(),
        entityName = "Medication".toUiText(),
        forEntity = "for Pat Example".toUiText(),
        dateTime = "09:56, 28.07.".toUiText(),
        status = OutgoingSyncItemData.Status.SYNCED
    )

    // Covers SYNCED, PENDING and ERROR, plus long userName and entityName values, one of them
    // combined with ERROR, to test wrapping next to each set of controls.
    val list = listOf(
        data,
        data.copy(
            status = OutgoingSyncItemData.Status.PENDING
        ),
        data.copy(
            status = OutgoingSyncItemData.Status.ERROR
        ),
        data.copy(
            userName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt".toUiText()
        ),
        data.copy(
            entityName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt".toUiText()
        ),
        data.copy(
            entityName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ".toUiText(),
            status = OutgoingSyncItemData.Status.ERROR
        )
    )

    AppTheme {
        Column(
            modifier = Modifier.background(MaterialTheme.daldaroColors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            list.forEach {
                OutgoingRow(
                    data = it,
                    onClick = {},
                    isLastRow = false
                )
            }
            // The last sample is drawn again at font scale 1.75 with isLastRow set to true, to
            // check large-text wrapping and the missing divider.
            PreviewFontScale(fontScale = 1.75f) {
                OutgoingRow(
                    data = list.last(),
                    onClick = {},
                    isLastRow = true
                )
            }
        }
    }
}

@Composable
private fun RetryButton(
    id: String,
    onClick: (action: SyncModalAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The single id is wrapped in a list because RetrySyncablesConfirmed takes a list of ids.
    MediumIconButton(
        onClick = { onClick(SyncModalAction.RetrySyncablesConfirmed(ids = listOf(id))) },
        modifier = modifier,
        colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors()
    ) {
    }
}

@Composable
private fun Texts(
    data: OutgoingSyncItemData,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.S4),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The ERROR and SYNCING checks exclude each other, so at most one status indicator
            // appears before the user tag.
            if (data.status == OutgoingSyncItemData.Status.ERROR) HeadlineErrorIcon()

            if (data.status == OutgoingSyncItemData.Status.SYNCING) {
                DaldaroSpinningLoadingIndicator()
            }
            // A null userName leaves out the tag entirely. When present, the tag is capped at
            // 100.dp, so a long name cannot crowd out the time.
            data.userName?.let { name ->
                UserDisplayNameTag(
                    displayName = name.resolve(),
                    maxWidth = 100.dp
                )
            }
            BodySmall(
                data.dateTime,
                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
            )
        }
        FlowRow(
            verticalArrangement = Arrangement.Center
        ) {
            // A space is appended with the UiText plus operator so entityName and forEntity stay
            // apart when they share a line. If forEntity does not fit, FlowRow moves it to the
            // next line.
            LabelMediumEmphasized(data.entityName + " ".toUiText())
            // forEntity is optional. When present, it is shown in the lower-emphasis color with
            // the privacySensitive modifier applied.
            data.forEntity?.let {
                BodySmall(
                    it,
                    modifier = Modifier.privacySensitive(),
                    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
                )
            }
        }
    }
}
