/*
 * Draws a compact row of icons for a mixed list of form types and measure actions, and shortens
 * long lists to two icons plus a count badge. FormIconsStack decides how many entries to show and
 * whether the icons overlap. It then passes each FormTypeOrMeasureAction variant to its matching
 * title icon. When the icons overlap, each one after the first, and the badge, gets the
 * partialCircleBorder arc so that it stands out from the icon beneath it. The three previews cover
 * a single icon, a shortened list with a badge, and overlap without a badge.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleIcon
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.formCardTitleIconContainerSize
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureActionFormCardTitleIcon
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier

/**
 * Every icon is given a required size, so its size stays fixed whatever constraints the caller's
 * modifier sets.
 */
@Composable
fun FormIconsStack(formTypes: List<FormTypeOrMeasureAction>, modifier: Modifier = Modifier) {
    // Up to three entries are shown in full. From four on, only the first two stay, leaving room
    // for the badge, so three and four entries both end up as three circles.
    val displayedStateFormTypes = if (formTypes.size > 3) formTypes.take(2) else formTypes
    // Overlap starts at three entries, so exactly three entries overlap with no badge. An empty
    // list draws nothing at all.
    val stackedStyle = formTypes.size > 2
    // Negative spacing pulls each icon over the previous one by Space.s4. Positive spacing keeps
    // one or two icons apart.
    val spaceBetweenIcons =
        if (stackedStyle) Arrangement.spacedBy(-Space.s4) else Arrangement.spacedBy(Space.s4)
    // Compose measures angles clockwise from the 3 o'clock position, so starting at 90 and
    // sweeping 180 outlines the left half of the circle, the side that lies over the preceding
    // icon.
    val surfacePartialBorder =
        Modifier.partialCircleBorder(1.dp, MaterialTheme.daldaroColors.outline, 90f, 180f)

    Row(
        modifier = modifier,
        horizontalArrangement = spaceBetweenIcons,
        verticalAlignment = Alignment.Top,
    ) {

        displayedStateFormTypes.forEachIndexed { index, item ->
            when (item) {
                is FormTypeOrMeasureAction.MeasureAction -> {
                    MeasureActionFormCardTitleIcon(
                        item.action,
                        modifier =
                            Modifier.requiredSize(Size.s32)
                                .then(
                                    if (stackedStyle && index != 0) {
                                        surfacePartialBorder
                                    } else {
                                        Modifier
                                    }
                                ),
                    )
                }
                is FormTypeOrMeasureAction.FormType -> {
                    (Modifier.requiredSize(formCardTitleIconContainerSize)
                            .then(if (stackedStyle && index != 0) surfacePartialBorder else Modifier))
                        .let {
                            FormCardTitleIcon(item.formTypeIdentifier, modifier = it)
                        }
                }
            }
        }

        // This is positive only when the list was cut to two entries. For example, five entries
        // give 5 - 2 = 3, and the badge reads "3+".
        if (formTypes.size - displayedStateFormTypes.size > 0) {
            // The badge always gets the arc, because a list long enough to be cut is also long
            // enough to be stacked.
            DaldaroSurface(
                modifier = Modifier.requiredSize(Size.s32).then(surfacePartialBorder),
                color = MaterialTheme.daldaroColors.surfaceContainer,
                shape = CircleShape,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        (formTypes.size - displayedStateFormTypes.size).toString() + "+",
                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        style = MaterialTheme.meaninglessTypography.xSmall,
                    )
                }
            }
        }
    }
}

/**
 * A single entry gives one icon with normal spacing and no border.
 */
@Preview
@Composable
private fun FormIconsStackPreview() {
    AppTheme {
        Column(
            modifier =
                Modifier.fillMaxSize().background(color = MaterialTheme.daldaroColors.surfaceBackground),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            FormIconsStack(
                formTypes =
                    listOf(
                        FormTypeOrMeasureAction.FormType(SeniorCareFormTypeIdentifier.CARE_REPORT),
                    ),
            )
        }
    }
}

@Preview
@Composable
private fun FormIconsStackWithMeasuresPreview() {
    AppTheme {
        Column(
            modifier =
                Modifier.fillMaxSize().background(color = MaterialTheme.daldaroColors.surfaceBackground),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Four entries shown as two overlapping icons plus a "2+" badge.
            FormIconsStack(
                formTypes =
                    listOf(
                        FormTypeOrMeasureAction.MeasureAction(MeasureAction.DONE),
                        FormTypeOrMeasureAction.FormType(SeniorCareFormTypeIdentifier.CARE_REPORT),
                        FormTypeOrMeasureAction.FormType(SeniorCareFormTypeIdentifier.POSITIONING),
                        FormTypeOrMeasureAction.FormType(SeniorCareFormTypeIdentifier.NUTRITION),
                    ),
            )
        }
    }
}

@Preview
@Composable
private fun FormIconsStackManyPreview() {
    AppTheme {
        Column(
            modifier =
                Modifier.fillMaxSize().background(color = MaterialTheme.daldaroColors.surfaceBackground),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Three entries all shown overlapping, with no badge.
            FormIconsStack(
                formTypes =
                    listOf(
                        FormTypeOrMeasureAction.FormType(SeniorCareFormTypeIdentifier.CARE_REPORT),
                        FormTypeOrMeasureAction.FormType(SeniorCareFormTypeIdentifier.POSITIONING),
                        FormTypeOrMeasureAction.FormType(SeniorCareFormTypeIdentifier.NUTRITION),
                    ),
            )
        }
    }
}

// Draws an arc of a circle centered in the available space.
private fun Modifier.partialCircleBorder(
    strokeWidth: Dp,
    color: Color,
    startAngle: Float,
    sweepAngle: Float,
): Modifier = then(
        Modifier.drawBehind {
            // The stroke width is converted from dp to pixels at the current density.
            val lineWidth = strokeWidth.toPx()

            // The arc is fitted to the largest centred square so it stays circular in non-square
            // bounds. For example, 40x32 px gives a 32 px square inset by 4 px horizontally and 0
            // vertically.
            val size = this.size.minDimension
            val inset = (this.size.width - size).div(2.0f)

            // useCenter = false draws only the curved outline, not a wedge. The stroke is centred
            // on the arc's path, so half its width falls outside the square.
            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(inset, (this.size.height - size).div(2.0f)),
                size = androidx.compose.ui.geometry.Size(size, size),
                style = Stroke(width = lineWidth)
            )
        }
    )
