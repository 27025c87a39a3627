/*
 * Shows a debug panel for one speech session result. It decodes the final and partial fields of
 * the HighLevelSpeechSession.Result with PreTokenizer, then lays out three parts: a header with a
 * spinner while the result is incomplete, either the raw transcription or a placeholder, and the
 * processed ai text when it is present. Everything is derived from the two parameters on each
 * recomposition, and nothing is remembered between calls.
 */
package de.daldaro.sdk.hospital.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp

import compose.icons.TablerIcons
import compose.icons.tablericons.CursorText

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyLargeEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.tokenization.PreTokenizer

/**
 * Renders a semi-transparent background surface and contains debugging information about the user's
 * speech as it's being processed.
 */
@Suppress("TMP_INCOMPLETE_COMPOSABLE_USAGE_WARNING")
@Composable
fun TranscriptionDebugBox(ai: String, transcription: HighLevelSpeechSession.Result, modifier: Modifier = Modifier) =
    DaldaroSurface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.daldaroMeaninglessColors.black.copy(alpha = 0.75f),
        contentColor = MaterialTheme.daldaroMeaninglessColors.white
    ) {
        // Both parts are decoded on every recomposition. The emptiness checks below test the
        // decoded strings, not the raw fields, so a result whose fields decode to empty text still
        // counts as nothing said.
        val decodedTranscriptionComplete = PreTokenizer.decode(transcription.final)
        val decodedTranscriptionPartial = PreTokenizer.decode(transcription.partial)

        Column(
            verticalArrangement = Arrangement.spacedBy(Space.s12),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(Space.s20),

            ) {
            // SpaceBetween pushes the icon and title group to the start and the progress indicator
            // to the end of the full-width row.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween ,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.s12),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = TablerIcons.CursorText,
                        contentDescription = "Transcription",
                        modifier = Modifier.size(24.dp)
                    )

                    BodyLargeEmphasized("Transkription")
                }

                // The spinner shows only while isComplete is false, so it disappears once the
                // session reports completion even if the text has not changed.
                if (!transcription.isComplete) {
                    CircularProgressIndicator(
                        modifier = Modifier.requiredSize(Size.s24),
                        color = MaterialTheme.daldaroMeaninglessColors.white,
                        strokeWidth = 2.2.dp
                    )
                }
            }

            // The placeholder needs both decoded parts to be empty, and the next block tests the
            // exact negation, so exactly one of the two ever appears. For example, final "" with
            // partial "hal" shows the raw block and no placeholder.
            if (decodedTranscriptionComplete.isEmpty() && decodedTranscriptionPartial.isEmpty()) Text(
                text = "Es wurde noch nichts gesagt...",
                fontStyle = FontStyle.Italic
            )

            if (decodedTranscriptionComplete.isNotEmpty() || decodedTranscriptionPartial.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleSmallEmphasized("Rohtranskription")

                    // The final text comes first and the partial text second, each on its own line
                    // and skipped when empty, so the unfinished phrase sits beneath the settled
                    // text.
                    if (decodedTranscriptionComplete.isNotEmpty()) {
                        TitleSmall(decodedTranscriptionComplete)
                    }

                    if (decodedTranscriptionPartial.isNotEmpty())
                        TitleSmall(decodedTranscriptionPartial)
                }
            }

            // This section depends only on ai being non-empty, not on the transcription, so it can
            // appear together with the placeholder.
            if (ai.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleSmallEmphasized("Verarbeitet")

                    TitleSmall(ai)
                }
            }
        }
    }
