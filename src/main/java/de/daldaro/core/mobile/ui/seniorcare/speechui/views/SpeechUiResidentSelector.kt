/*
 * Renders the resident chip of the speech UI, which shows a known resident, a shimmer placeholder
 * while loading, or a tappable button with a dashed empty avatar. SpeechUiResidentSelector picks
 * one of these from ResidentBubbleState and cross-fades when the state changes. The known-resident
 * branch formats the name with getAnnotatedName, which reads LocalResidentSalutationShown from the
 * composition. The avatar, the shimmer circle and the unknown button's height all use
 * residentImageSize, so the three states line up.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil3.compose.rememberAsyncImagePainter

import com.skydoves.flexible.core.InternalFlexibleApi
import com.skydoves.flexible.core.toPx

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.mobile.ui.seniorcare.LocalResidentSalutationShown
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

/**
 * Shared avatar size, so swapping between states does not change the chip's height.
 */
internal val residentImageSize = Size.s48

// Fills content slots that must stay empty; renders nothing.
private val emptyPlaceholder: @Composable () -> Unit = {}

/**
 * The opt-in is needed for the toPx helper imported from the flexible library.
 */
@OptIn(InternalFlexibleApi::class)
@Composable
internal fun EmptyResidentAvatar() {
    val strokeWidth = 4.dp
    // Stroke takes its width in pixels, so the dp width is converted before building it.
    val strokeWidthPx = strokeWidth.toPx()
    // The dash intervals are raw pixels: 10px drawn, then 10px gap. Unlike the stroke width, they
    // do not scale with screen density.
    val stroke =
        Stroke(
            width = strokeWidthPx,
            pathEffect =
                PathEffect.dashPathEffect(
                    intervals =
                        floatArrayOf(10f, 10f),
                ),
        )
    // The colour is read here because MaterialTheme can only be read in composable scope, and the
    // drawBehind lambda is not one.
    val contentColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
    DaldaroSurface(
        modifier = Modifier.requiredSize(residentImageSize),
        shape = CircleShape,
        color = MaterialTheme.daldaroColors.surfaceContainer,
    ) {
        // The inner surface is smaller by the full stroke width. The stroke is centred on its
        // bounds, so half of it (2dp on each side) lies outside them, and the dashes end at the
        // outer circle's edge.
        DaldaroSurface(
            modifier =
                Modifier
                    .requiredSize(residentImageSize - strokeWidth)
                    .drawBehind {
                        // The corner radius is given in pixels, not dp, so how round the dashed
                        // outline looks depends on the inner side's pixel size.
                        drawRoundRect(
                            color = contentColor,
                            cornerRadius = CornerRadius(200f),
                            style = stroke,
                        )
                    },
            shape = CircleShape,
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            // The inner surface is only a frame for the dashed outline, so its content stays
            // empty.
            emptyPlaceholder()
        }
    }
}

/**
 * Shows the current resident state as a chip. The same onClick serves the known and unknown
 * states, while the loading state is not clickable.
 */
@Composable
fun SpeechUiResidentSelector(
    state: ResidentBubbleState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A new fade starts whenever state is not equal to the previous value. The content below must
    // read targetState, not state, so that the outgoing content keeps its old look while it fades.
    AnimatedContent(
        targetState = state,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        modifier = modifier,
    ) { targetState ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Space.s20),
        ) {
            when (targetState) {
                is ResidentBubbleState.KnownResident -> {
                    // The whole avatar and text row is wrapped, so the image and the name form a
                    // single tap target.
                    OpacityPressable(onClick = onClick) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Space.s16),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // image
                            when (val imageFilePath = targetState.resident.imageFilePath) {
                                // Without an image path, a filled circle of the same size stands
                                // in, so the text does not shift when an image is present.
                                null ->
                                    DaldaroSurface(
                                        modifier = Modifier.requiredSize(residentImageSize),
                                        shape = CircleShape,
                                        color = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
                                    ) {
                                        emptyPlaceholder()
                                    }
                                else ->
                                    Image(
                                        painter = rememberAsyncImagePainter(imageFilePath),
                                        contentDescription = null,
                                        contentScale = ContentScale.Crop,
                                        modifier =
                                            Modifier
                                                .clip(CircleShape)
                                                .size(residentImageSize),
                                    )
                            }
                            // text
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The name may start with a shortened salutation and has the last
                                // name in semibold; see getAnnotatedName.
                                Text(text = targetState.resident.getAnnotatedName())
                                // The room line is shown only when a room is set; otherwise the
                                // column holds just the name.
                                targetState.resident.room?.let {
                                    Text(
                                        text = "Zimmer $it",
                                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                            }
                        }
                    }
                }

                // The shimmer copies the known-resident layout (a circle plus one text line), so
                // the swap to loaded content does not jump.
                ResidentBubbleState.Loading -> {
                    ShimmerContainer {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Space.s16),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            ShimmerBox(
                                modifier = Modifier.requiredSize(residentImageSize),
                                shape = CircleShape,
                            )
                            // RoundedCornerShape(8) with an Int means 8 percent of the shorter
                            // side. At 24dp height that is about 1.9dp of rounding.
                            ShimmerBox(
                                modifier = Modifier.height(24.dp).fillMaxWidth(0.5f),
                                shape =
                                    RoundedCornerShape(
                                        8,
                                    ),
                            )
                        }
                    }
                }

                // An unknown resident gets a tappable surface holding only the dashed avatar. The
                // surface's height is fixed to the avatar size, and its padding is narrower at the
                // start than at the end.
                ResidentBubbleState.UnknownResident -> {
                    DaldaroSurface(
                        onClick = onClick,
                        modifier = Modifier.height(residentImageSize),
                    ) {
                        Row(
                            modifier =
                                Modifier
                                    .wrapContentSize()
                                    .padding(start = Space.s8, end = Space.s16),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(Space.s8),
                        ) {
                            // The row holds only the avatar, so spacedBy adds no gap here.
                            EmptyResidentAvatar()
                        }
                    }
                }
            }
        }
    }
}

/**
 * This must be composable because it reads a CompositionLocal. Example: salutation "Herr",
 * lastName "Muster", firstName "" gives "Hr. Muster", with "Muster" in semibold.
 */
@Composable
fun Resident.getAnnotatedName(): AnnotatedString =
    buildAnnotatedString {
        // The salutation is written only when the local flag allows it and one is set. "Herr" and
        // "Frau" are shortened, and any other value is appended unchanged.
        if (LocalResidentSalutationShown.current && salutation != null) {
            append(
                when (salutation) {
                    "Herr" -> "Hr."
                    "Frau" -> "Fr."
                    else -> salutation
                },
            )
            append(" ")
        }
        withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
            append(lastName)
        }
        // An empty first name adds no trailing comma, so the result ends at the last name.
        if (firstName.isNotEmpty()) {
            append(", ")
            append(firstName)
        }
    }
