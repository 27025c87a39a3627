/*
 * Supplies Compose previews for RecordingsContent, with both an empty list and a two-item sample
 * list, each shown on its own and inside a DaldaroSurface on the surfaceContainer color. It also
 * provides a row-scoped label that pairs the upload icon with the upload-all text. Every preview
 * passes a handler that does nothing, so actions raised by the rendered content are dropped.
 */
package de.daldaro.core.mobile.settings.subscreens.recordings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_upload_all_recordings
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingData
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.trash
import de.daldaro.core.mobile.ui.voizeicons.upload

@Preview
@Composable
private fun surfacePreview() {
    // Nests the empty preview in a surface so it is seen against the same background the settings
    // screen uses.
    DaldaroSurface(color = MaterialTheme.colorScheme.surfaceContainer) { emptyRecordingsPreview() }
}

/**
 * Discards every action, because a preview has no view model to receive it.
 */
private fun ignoreEmptyAction(action: RecordingsAction) {}

@Preview
@Composable
internal fun emptyRecordingsPreview() {
    RecordingsContent(emptyList(), ::ignoreEmptyAction)
}

@Composable
internal fun RowScope.uploadAllButton() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(Space.s8),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            imageVector = DaldaroIcons.upload,
            contentDescription = DaldaroIcons.upload.name,
            modifier = Modifier.size(Size.s24).align(Alignment.CenterVertically),
        )
        TitleSmallEmphasized(
            text = Res.string.settings_upload_all_recordings.toUiText().resolve()
        )
    }
}

@Preview
@Composable
internal fun recordingsListPreview() {
    // The first item fills every field, while the second leaves date, speakerId and time null to
    // show how a recording without metadata renders.
    val list =
        listOf(
            RecordingData(
                id = "1",
                transcription = "Transcript",
                date = "12.09.2025".toUiText(),
                duration = "12s",
                path = "path",
                speakerId = "123",
                time = "12:00".toUiText(),
            ),
            RecordingData(
                id = "2",
                transcription = "Transcript",
                date = null,
                duration = "2s",
                path = "path",
                speakerId = null,
                time = null,
            ),
        )
    RecordingsContent(list, ::ignoreListAction)
}

@Preview
@Composable
private fun listSurfacePreview() {
    // Same as the empty surface preview, but with the populated sample list.
    DaldaroSurface(color = MaterialTheme.colorScheme.surfaceContainer) { recordingsListPreview() }
}

private fun ignoreListAction(action: RecordingsAction) {}
