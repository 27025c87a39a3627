/*
 * Draws a pill-shaped badge showing an elapsed conversation duration and whether recording is
 * active, along with an interactive preview. The recording flag drives the look: it picks the
 * target background and content colors, which animateColorAsState fades toward, and it chooses
 * between a filled dot and an hourglass icon inside AnimatedContent. The duration reaches
 * AnimatedTimer through a remembered lambda, and the Row animates its size as its children change
 * width.
 */
package de.daldaro.sdk.hospital.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Regular
import compose.icons.fontawesomeicons.regular.Hourglass
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.sisconversation.AnimatedTimer
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun ConversationDurationBox(
    duration: Duration,
    recording: Boolean,
    modifier: Modifier = Modifier,
) {
    // Each color animates toward its new target when recording flips, so the pill fades rather
    // than jumping between accent and surface.
    val backgroundColor by
        animateColorAsState(
            when {
                recording -> MaterialTheme.daldaroColors.primaryAccent
                else -> MaterialTheme.daldaroColors.surface
            }
        )
    val contentColor by
        animateColorAsState(
            when {
                recording -> MaterialTheme.daldaroColors.onPrimaryAccent
                else -> MaterialTheme.daldaroColors.onSurfaceLowEmphasis
            }
        )

    // CircleShape on a wider-than-tall surface gives fully rounded ends, which produces the pill
    // outline.
    DaldaroSurface(
        modifier = modifier,
        shape = CircleShape,
        color = backgroundColor,
        contentColor = contentColor,
    ) {

        // animateContentSize smooths width changes, such as the swap between the 12-size dot and
        // the 16-size hourglass.
        Row(
            modifier = Modifier.animateContentSize().padding(horizontal = Space.s20),
            horizontalArrangement = Arrangement.spacedBy(Space.s8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on duration, the same lambda instance is reused across recompositions until
            // the duration value changes.
            AnimatedTimer(remember(duration) { { duration } })
            AnimatedContent(recording) {
                if (it) {
                    // Clip comes before background so the fill is painted inside the circle, not
                    // as a square.
                    Box(
                        modifier =
                            Modifier.clip(CircleShape)
                                .background(contentColor)
                                .requiredSize(Size.s12)
                    )
                } else {
                    // Uses contentColor as the tint so the icon follows the animated foreground
                    // color.
                    Icon(
                        FontAwesomeIcons.Regular.Hourglass,
                        "Pause",
                        Modifier.requiredSize(Size.s16),
                        contentColor,
                    )
                }
            }
        }
    }
}

@Preview("Light", "Dark")
@Composable
private fun ConversationDurationBoxPreview() {
    // Local state lets the checkbox below switch the preview between its recording and paused
    // looks.
    var recording by remember { mutableStateOf(true) }
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PreviewControls {
                    PreviewControlRow("Recording") {
                        Checkbox(recording, onCheckedChange = { recording = it })
                    }
                }

                // 123 seconds equals 2 minutes 3 seconds, a fixed sample for the timer.
                ConversationDurationBox(
                    duration = 123.toDuration(DurationUnit.SECONDS),
                    recording = recording,
                    modifier = Modifier.requiredHeight(Size.s56),
                )
            }
        }
    }
}
