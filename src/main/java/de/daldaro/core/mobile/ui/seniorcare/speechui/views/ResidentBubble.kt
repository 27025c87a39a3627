/*
 * Draws a round, clickable bubble that shows the selected resident's avatar, or stays empty while
 * loading or when no resident is known. ResidentBubble takes a ResidentBubbleState, cross-fades
 * between states with AnimatedContent and lays out every state through BubbleContent. Only the
 * known-resident state adds ResidentAvatar, which shows the resident's image from its file path
 * or, without a path, the uppercase initials. toResidentBubbleState maps the form's output state
 * onto the three bubble states, and the two previews show the bubble in its states.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_select_resident
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRadioGroup
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.fakeResidents
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import org.jetbrains.compose.ui.tooling.preview.Preview

internal val SelectResidentLabel: Resource = Res.string.speech_ui_select_resident.toUiText()
/**
 * Minimum row height, so the empty Loading and UnknownResident states keep the bubble 56 dp tall
 * instead of shrinking to their padding alone.
 */
private val DefaultBubbleHeight = 56.dp
internal val ResidentImageSize = Size.s40

/**
 * Loading and UnknownResident are singletons, while KnownResident is compared by its resident,
 * which is what equality checks and AnimatedContent rely on.
 */
sealed interface ResidentBubbleState {
    data object UnknownResident : ResidentBubbleState
    data object Loading : ResidentBubbleState
    data class KnownResident(val resident: Resident) : ResidentBubbleState
}

@Composable
fun ResidentBubble(
    state: ResidentBubbleState,
    modifier: Modifier = Modifier,
    shadowElevation: Dp = 3.dp,
    onClick: (String?) -> Unit = { _ -> },
    enabled: Boolean = true,
) {
    DaldaroSurface(
        // Reports the id of the known resident, or null when no resident is known.
        onClick = {
            if (state is ResidentBubbleState.KnownResident) onClick(state.resident.id) else onClick(null)
        },
        enabled = enabled,
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.daldaroColors.surface,
        shadowElevation = shadowElevation,
    ) {
        // A fade runs only when the new state is not equal to the previous one, so a fresh
        // KnownResident wrapping an equal resident does not restart the animation.
        AnimatedContent(
            targetState = state,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { residentState ->
            when (residentState) {
                // Loading and UnknownResident both render an empty row, so the bubble appears as a
                // blank pill of minimum height in either case.
                ResidentBubbleState.Loading -> BubbleContent {}
                ResidentBubbleState.UnknownResident -> BubbleContent {}
                is ResidentBubbleState.KnownResident -> BubbleContent {
                    ResidentAvatar(residentState.resident)
                }
            }
        }
    }
}

@Composable
private fun BubbleContent(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // Start padding is 8 dp but end padding is 16 dp, and children are spaced 10 dp apart inside
    // the vertically centred row.
    Row(
        modifier = modifier
            .heightIn(min = DefaultBubbleHeight)
            .padding(start = Space.s8, top = Space.s8, end = Space.s16, bottom = Space.s8),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
private fun ResidentAvatar(resident: Resident, modifier: Modifier = Modifier) {
    // Round avatar of ResidentImageSize whose surfaceContainer colour shows behind the initials
    // and behind any transparent parts of the image.
    DaldaroSurface(
        modifier = modifier.size(ResidentImageSize),
        shape = CircleShape,
        color = MaterialTheme.daldaroColors.surfaceContainer,
    ) {
        // Image returns Unit, which is non-null, so the initials Box after the elvis operator runs
        // only when imageFilePath is null.
        resident.imageFilePath?.let {
            Image(
                painter = rememberAsyncImagePainter(it),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        } ?: Box(contentAlignment = Alignment.Center) {
            BodyMedium(resident.initials)
        }
    }
}

/**
 * Takes the first character of each name and uppercases it; an empty name adds nothing, so
 * firstName "anna" with an empty lastName gives "A", and two empty names give an empty string.
 */
private val Resident.initials: String
    get() = firstName.firstOrNull()?.toString()?.uppercase().orEmpty() +
        lastName.firstOrNull()?.toString()?.uppercase().orEmpty()

/**
 * Interactive preview: the buttons switch the bubble between its three states, and the button for
 * the current state is disabled.
 */
@Preview
@Composable
private fun ResidentBubblePreview() {
    val fakeResident = fakeResidents.first()
    // Held in remembered state so that a button click recomposes the bubble with the new state.
    var selectedResident by
        remember { mutableStateOf<ResidentBubbleState>(ResidentBubbleState.KnownResident(fakeResident)) }

    AppTheme {
        DaldaroSurface(modifier = Modifier.fillMaxWidth()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PreviewControls {
                    PreviewControlRadioGroup("State") {
                        // Equality with the singleton objects marks exactly one of the first two
                        // buttons as current.
                        Button(
                            disabled = selectedResident == ResidentBubbleState.Loading,
                            onClick = { selectedResident = ResidentBubbleState.Loading },
                            text = "Loading",
                            contentPadding = PaddingValues(horizontal = Space.s12),
                        )

                        Button(
                            disabled = selectedResident == ResidentBubbleState.UnknownResident,
                            onClick = { selectedResident = ResidentBubbleState.UnknownResident },
                            text = "Not set",
                            contentPadding = PaddingValues(horizontal = Space.s12),
                        )

                        // Uses a type check, so any KnownResident disables this button, whatever
                        // resident it wraps.
                        Button(
                            disabled = selectedResident is ResidentBubbleState.KnownResident,
                            onClick = { selectedResident = ResidentBubbleState.KnownResident(fakeResident) },
                            text = "Set",
                            contentPadding = PaddingValues(horizontal = Space.s12),
                        )
                    }
                }

                Box(modifier = Modifier.padding(Space.s20), contentAlignment = Alignment.TopStart) {
                    ResidentBubble(
                        state = selectedResident,
                    )
                }
            }
        }
    }
}

/**
 * Static preview of the empty loading bubble on its own.
 */
@Preview
@Composable
private fun ResidentBubbleLoadingPreview() {
    AppTheme {
        ResidentBubble(state = ResidentBubbleState.Loading)
    }
}

/**
 * Branch order matters: isDirty wins even when a resident is selected. A selected id that is not
 * found in residents falls back to UnknownResident; for example, selectedResidentId "r1" with no
 * resident whose id is "r1" gives UnknownResident.
 */
fun SeniorCareFormAI.OutputState.toResidentBubbleState(): ResidentBubbleState = when {
    this.isDirty -> ResidentBubbleState.Loading
    this.selectedResidentId != null -> {
        this.residents.find { it.id == this.selectedResidentId }
            ?.let { ResidentBubbleState.KnownResident(it) }
            ?: ResidentBubbleState.UnknownResident
    }

    else -> ResidentBubbleState.UnknownResident
}
