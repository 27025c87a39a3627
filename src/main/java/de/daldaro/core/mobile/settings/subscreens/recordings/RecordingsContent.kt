/*
 * Renders a settings screen that lists recordings, each with a delete button, and has a bottom
 * button that uploads them all. User intents leave through the single onAction callback as
 * RecordingsAction values. RecordingsContent does the layout: a weighted lazy list fills the
 * height left over, so the upload button and spacer stay at the bottom. Each row places
 * RecordingItem between two icon buttons. RecordingItem only reads the RecordingData it is given
 * and keeps no state of its own.
 */
package de.daldaro.core.mobile.settings.subscreens.recordings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingData
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.LargeIconButton
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.utils.listGroupItemShape
import de.daldaro.core.mobile.ui.voizeicons.StopRecording
import de.daldaro.core.mobile.ui.voizeicons.Trash

/**
 * Stacks the transcription over a row of metadata, with an optional speaker line below; any null
 * field adds nothing to the layout.
 */
@Composable
internal fun RecordingItem(
    data: RecordingData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LabelLarge(data.transcription)
        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.s8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each optional field is followed by its own divider, so a divider only separates it
            // from the next entry. Duration always comes last, so the row never ends in a divider.
            // With date null, time "10:15" and duration "0:42", the row is "10:15 | 0:42".
            if (data.date != null) {
                BodySmall(data.date, color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis)
                VerticalDivider(
                    modifier = Modifier.height(Space.s16),
                    thickness = 1.5.dp,
                    color = MaterialTheme.daldaroColors.outline,
                )
            }

            if (data.time != null) {
                BodySmall(data.time, color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis)
                VerticalDivider(
                    modifier = Modifier.height(Space.s16),
                    thickness = 1.5.dp,
                    color = MaterialTheme.daldaroColors.outline,
                )
            }

            BodySmall(data.duration, color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis)
        }

        // When speakerId is null this line is left out entirely, so items can differ in height.
        if (data.speakerId != null) {
            BodySmall(data.speakerId, color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis)
        }
    }
}

@Composable
internal fun RecordingsContent(
    recordings: List<RecordingData>,
    onAction: (RecordingsAction) -> Unit,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
) {
    // The caller's padding values apply inside the full-size column, so the list and the button
    // both stay within that inset.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list only the height left after the button and spacer are measured.
        // Without it, a long list could push the upload button off screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(Space.s16),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // The index and the total count go to listGroupItemShape, so a row's background shape
            // can depend on its position. With three recordings, the rows pass (0, 3), (1, 3) and
            // (2, 3).
            itemsIndexed(recordings) { index, data ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = listGroupItemShape(index, recordings.size),
                        )
                        .padding(horizontal = Space.s8, vertical = Space.s12),
                    horizontalArrangement = Arrangement.spacedBy(Space.s2),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LargeIconButton(
                        onClick = { },
                        colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                    ) {
                        Icon(
                            imageVector = DaldaroIcons.StopRecording,
                            contentDescription = DaldaroIcons.StopRecording.name,
                            modifier = Modifier.align(Alignment.CenterVertically).size(Size.s24),
                            tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )
                    }

                    // weight(1f) lets the text take the width between the two fixed-size buttons.
                    RecordingItem(data, modifier = Modifier.weight(1f))

                    // Only the row's id is sent. Removing the row depends on whoever handles
                    // onAction supplying a new recordings list.
                    LargeIconButton(
                        onClick = { onAction(RecordingsAction.DeleteRecording(data.id)) },
                        colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                    ) {
                        Icon(
                            imageVector = DaldaroIcons.Trash,
                            contentDescription = DaldaroIcons.Trash.name,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            tint = MaterialTheme.daldaroColors.error,
                        )
                    }
                }
            }
        }
        // The button is disabled for an empty list, so UploadAllRecordings is only sent when there
        // is at least one recording.
        DaldaroButton(
            onClick = { onAction(RecordingsAction.UploadAllRecordings) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Space.s16),
            enabled = recordings.isNotEmpty(),
            content = { uploadAllButton() },
        )
        // Keeps a gap between the upload button and the bottom edge of the padded area.
        Spacer(Modifier.size(Space.s16))
    }
}

@TabletPreview
@Composable
private fun RecordingsContentEmptyPreview() {
    // The preview content is wrapped in AppTheme so the MaterialTheme.daldaroColors lookups inside
    // resolve against the app theme.
    AppTheme {
        emptyRecordingsPreview()
    }
}

@TabletPreview
@Composable
private fun RecordingsContentPreview() {
    // Shows the populated layout with the same theme wrapper as the empty-state preview.
    AppTheme {
        recordingsListPreview()
    }
}
