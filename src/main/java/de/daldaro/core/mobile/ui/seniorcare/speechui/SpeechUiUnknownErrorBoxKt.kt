/*
 * Shows a full-width, warning-colored card for an unexpected speech UI error, with a title, a
 * subtitle and a hidden details section giving the throwable's text from allMessages(). Tapping
 * the title area toggles the details. The toggle state is a remembered boolean owned by each box
 * instance, and its starting value comes from BuildKonfig.isE2E. A private preview renders the box
 * inside AppTheme.
 */
@file:JvmName("SpeechUiUnknownErrorBoxKt")

package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import de.daldaro.core.mobile.BuildKonfig
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_error_details_label
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_error_subtitle
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_error_title
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyLargeEmphasized
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.util.allMessages

/**
 * These three top-level values are created once and shared by every box; resolve() turns them into
 * strings during composition.
 */
private val TitleText = Res.string.speech_ui_generic_error_title.toUiText()

private val SubtitleText = Res.string.speech_ui_generic_error_subtitle.toUiText()

private val DetailsLabel = Res.string.speech_ui_generic_error_details_label.toUiText()

@Composable
@Preview
private fun SeniorCareSpeechUiUnknownErrorBoxPreview() {
    AppTheme {
        // A RuntimeException with no message shows how the details look when the throwable carries
        // no text.
        SpeechUiUnknownErrorBox(e = RuntimeException())
    }
}

@Composable
fun SpeechUiUnknownErrorBox(e: Throwable, modifier: Modifier = Modifier) {
    // Details start expanded in end-to-end test builds.
    var detailsVisible by remember { mutableStateOf(BuildKonfig.isE2E) }

    // The outer surface gives the card its width and small-shape corners. The inner clickable
    // surface uses the same warning color, so the tap area does not stand out.
    DaldaroSurface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.daldaroColors.warning,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The whole title and subtitle block is the tap target. Because of remember, the
            // toggled value survives recomposition but resets if the box leaves composition.
            DaldaroSurface(
                onClick = { detailsVisible = !detailsVisible },
                color = MaterialTheme.daldaroColors.warning,
            ) {
                Column(
                    modifier = Modifier.padding(Space.S20),
                    verticalArrangement = Arrangement.spacedBy(Space.S12),
                    horizontalAlignment = Alignment.Start,
                ) {
                    BodyLargeEmphasized(text = TitleText.resolve())
                    Text(text = SubtitleText.resolve())
                    // The details animate in and out instead of appearing and vanishing at once.
                    AnimatedVisibility(visible = detailsVisible) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // uppercase() without arguments uses the invariant root locale, so
                            // casing does not depend on the device language.
                            Text(
                                text = DetailsLabel.resolve().uppercase(),
                                style =
                                    MaterialTheme.daldaroTypography.bodySmall.copy(letterSpacing = 2.sp),
                            )
                            // The smaller style keeps long exception text from outgrowing the
                            // card.
                            Text(
                                text = e.allMessages(),
                                style = MaterialTheme.meaninglessTypography.xSmall,
                            )
                        }
                    }
                }
            }
        }
    }
}
