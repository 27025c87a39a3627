/*
 * Renders a patient picker row in Compose that crossfades between a loading shimmer, an empty
 * tappable placeholder for an unknown patient, and a tappable card with avatar, formatted name and
 * optional room line for a known patient. The caller owns the HospitalPatientBubbleState and the
 * click handler, and the same onClick is passed to both tappable states. A separate dashed-ring
 * avatar and a Patient name formatter support the card.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil3.compose.rememberAsyncImagePainter

import com.skydoves.flexible.core.toPx

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.shared.forms.hospital.datamodel.Patient

/**
 * Shared avatar edge length; it sizes the known-patient image or blank circle, the unknown-patient
 * placeholder's height, and the empty avatar.
 */
internal val residentImageSize = Size.S48

/**
 * Draws a filled circle with a dashed ring just inside it, as the avatar for a resident who has
 * none.
 */
@Composable
internal fun EmptyResidentAvatar() {
    val borderWidth = 4.dp
    // Stroke widths are in pixels, so the 4 dp border is converted with the current screen density
    // before building the dashed stroke.
    with(LocalDensity.current) { borderWidth.toPx() }.let {
        Stroke(
            // Defines the border width.
            width = it,
            // Defines the length of the segmented section and the length of the gap of a single dash.
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
        )
    }.let { stroke ->
        val surfaceLowest = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis

        // The outer circle is the full avatar size and the inner one is smaller by the border
        // width, so the ring is drawn behind the inner surface.
        DaldaroSurface(
            modifier = Modifier.requiredSize(residentImageSize),
            shape = CircleShape,
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            // drawBehind paints the dashed outline before the inner surface's own content, so it
            // sits under the surface's fill.
            DaldaroSurface(
                modifier = Modifier
                    .requiredSize(residentImageSize - borderWidth)
                    .drawBehind { drawAvatarDashedCircle(surfaceLowest, stroke, this) },
                shape = CircleShape,
                color = MaterialTheme.daldaroColors.surfaceContainer,
            ) {}
        }
    }
}

/**
 * Strokes the draw scope's full bounds as a rounded rectangle with the given colour and dash
 * pattern.
 */
private fun drawAvatarDashedCircle(
    surfaceLowest: Color,
    stroke: Stroke,
    drawScope: DrawScope,
) {
    // A corner radius of 200 px is large next to an avatar of this size, so the rounded rectangle
    // draws as a circle.
    drawScope.drawRoundRect(surfaceLowest, style = stroke, cornerRadius = CornerRadius(200f))
}

@Composable
fun SpeechUiPatientSelector(
    state: HospitalPatientBubbleState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A new state value triggers a fade-in of the new content while the old content fades out,
    // keyed on state equality.
    AnimatedContent(
        targetState = state,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        modifier = modifier,
    ) { animatedState ->

        Row(horizontalArrangement = Arrangement.spacedBy(Space.S20), verticalAlignment = Alignment.CenterVertically) {
            // Each state picks its own layout: known patients get a pressable card, unknown
            // patients an empty clickable surface, and loading a shimmer.
            when (animatedState) {
                is HospitalPatientBubbleState.KnownPatient -> OpacityPressable(onClick = onClick) {
                    Row(horizontalArrangement = Arrangement.spacedBy(Space.S16), verticalAlignment = Alignment.CenterVertically) {
                        // With no image path, a plain high-contrast circle of the same size stands
                        // in, so the name column stays aligned either way.
                        if (animatedState.patient.imageFilePath == null) {
                            DaldaroSurface(
                                modifier = Modifier.requiredSize(residentImageSize),
                                shape = CircleShape,
                                color = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
                            ) {}
                        } else {
                            Image(
                                painter = rememberAsyncImagePainter(animatedState.patient.imageFilePath),
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(residentImageSize),
                                contentScale = ContentScale.Crop,
                            )
                        }

                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Text(text = animatedState.patient.annotatedName)

                            // The room line appears only when room is non-null, and the room value
                            // follows a fixed prefix.
                            animatedState.patient.room?.let {
                                Text(
                                    text = "Zimmer $it",
                                    style = MaterialTheme.typography.labelSmall,
                                    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                                )
                            }
                        }
                    }
                }

                // The placeholder takes the avatar height, so the row keeps its height when
                // switching from a known patient.
                HospitalPatientBubbleState.UnknownPatient -> DaldaroSurface(onClick = onClick, modifier = Modifier.height(residentImageSize)) {}
                // Loading shows a shimmer with no content; unlike the other states it takes no
                // click handler.
                HospitalPatientBubbleState.Loading -> ShimmerContainer {}
            }
        }
    }
}

/**
 * Builds a display name from salutation, last name and first name, with the last name in semibold.
 * For example, salutation "Herr", last name "Müller", first name "Hans" gives "Hr. Müller, Hans".
 * Salutations other than "Herr" and "Frau" are kept as they are, and a null salutation is left
 * out.
 */
val Patient.annotatedName
    @Composable
    get() = buildAnnotatedString {
        salutation?.let {
            append(
                when (it) {
                    "Herr" -> "Hr."
                    "Frau" -> "Fr."
                    else -> it
                },
            )
            append(" ")
        }
        withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
            append(lastName)
        }

        // An empty first name drops the comma as well, so the example above without a first name
        // gives "Hr. Müller".
        if (firstName.isNotEmpty()) {
            append(", ")
            append(firstName)
        }
    }
