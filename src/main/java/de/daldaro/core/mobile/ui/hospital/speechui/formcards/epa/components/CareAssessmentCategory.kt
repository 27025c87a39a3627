/*
 * Draws the rows of a care assessment step list, where each row is a fixed-size badge slot
 * followed by a single-line label. Both public composables feed one private row builder. That
 * builder stacks vertical connector segments behind an icon badge, and the badge picks and
 * animates its colours from the completed and selected flags. Categories show connectors only
 * while selected, and sub-categories always show them, so a column of a selected category and its
 * sub-categories gets segments between the badges.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.DaldaroColorToken
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.BodyMediumEmphasized
import de.daldaro.core.mobile.ui.voizeicons.check

/**
 * Header row of a group. Because isFirst is always true, no segment is ever drawn above its badge.
 * When selected, only the segment below appears, and when not selected neither does. Completed and
 * icon go straight to the badge.
 */
@Composable
fun CareAssessmentCategory(
    label: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    completed: Boolean = false,
    icon: ImageVector? = null,
) {
    // The label comes back through the content lambda and is drawn emphasized. Setting softWrap to
    // false with maxLines 1 and Ellipsis keeps it on one line and cuts long text with an ellipsis.
    CareAssessmentItem(
        label = label,
        modifier = modifier,
        completed = completed,
        isFirst = true,
        selected = selected,
        showDividers = selected,
        icon = icon,
    ) { labelText ->
        BodyMediumEmphasized(
            text = labelText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )
    }
}

/**
 * Child row under a category. Selected and completed stay false and dividers stay on, so the
 * segment above the badge is always drawn and the one below is drawn unless isLast. The badge
 * never takes the Success or PrimaryAccent fill.
 */
@Composable
fun CareAssessmentSubCategory(
    label: String,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
) {
    // Draws label from its own parameter and ignores the lambda argument, which is the same string
    // because the row builder passes label back unchanged.
    CareAssessmentItem(
        label = label,
        modifier = modifier,
        isLast = isLast,
        icon = icon,
    ) { _ ->
        BodyMedium(
            text = label,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Shared row layout: a Size.s32 badge slot, then the content, spaced by Space.s12 and centred
 * vertically. The top segment needs showDividers and not isFirst, and the bottom one needs
 * showDividers and not isLast. For example, a selected category (isFirst true, isLast false) draws
 * only the bottom segment.
 */
@Composable
private fun CareAssessmentItem(
    label: String,
    modifier: Modifier = Modifier,
    completed: Boolean = false,
    isFirst: Boolean = false,
    selected: Boolean = false,
    isLast: Boolean = false,
    showDividers: Boolean = true,
    icon: ImageVector? = null,
    content: @Composable (String) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Space.s12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dividers are declared before the badge, so the Box paints the badge on top of them
        // where they overlap.
        Box(
            modifier = Modifier.size(Size.s32),
            contentAlignment = Alignment.Center,
        ) {
            // Anchored at the top centre and shifted up by Space.s12, so this segment sticks out
            // above the slot toward the row above.
            if (showDividers && !isFirst) {
                VerticalDivider(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = -Space.s12),
                    thickness = 1.dp,
                    color = DaldaroColorToken.OutlineVariant.resolve()
                )
            }

            // Same anchor shifted down by Space.s12, so this segment sticks out below the slot
            // toward the row below.
            if (showDividers && !isLast) {
                VerticalDivider(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = Space.s12),
                    thickness = 1.dp,
                    color = DaldaroColorToken.OutlineVariant.resolve()
                )
            }

            IconBadge(
                icon = icon,
                selected = selected,
                completed = completed,
            )
        }

        content(label)
    }
}

/**
 * Circular badge of Size.s32. For the fill, completed wins over selected: both true gives Success,
 * only selected gives PrimaryAccent, and neither gives SurfaceContainer. The tint is Surface when
 * either flag is set and OnSurfaceLowerEmphasis otherwise. Both colours animate over 220 ms
 * tweens, so toggling a flag fades the colours instead of switching them at once.
 */
@Composable
private fun IconBadge(
    icon: ImageVector?,
    selected: Boolean,
    completed: Boolean,
    modifier: Modifier = Modifier,
) {
    val outline = DaldaroColorToken.OutlineVariant.resolve()
    val innerDotColor = DaldaroColorToken.OnSurfaceLowestEmphasis.resolve()

    val targetFill = when {
        completed -> DaldaroColorToken.Success.resolve()
        selected -> DaldaroColorToken.PrimaryAccent.resolve()
        else -> DaldaroColorToken.SurfaceContainer.resolve()
    }

    val animatedFill by animateColorAsState(
        targetValue = targetFill,
        animationSpec = tween(durationMillis = 220),
    )
    val targetTint = if (completed || selected) {
        DaldaroColorToken.Surface.resolve()
    } else {
        DaldaroColorToken.OnSurfaceLowerEmphasis.resolve()
    }
    val animatedTint by animateColorAsState(
        targetValue = targetTint,
        animationSpec = tween(durationMillis = 220),
    )

    Box(
        modifier = modifier
            .size(Size.s32),
        contentAlignment = Alignment.Center,
    ) {
        // Without an icon, the badge is a fixed outlined surface circle with a 10 dp dot in
        // OnSurfaceLowestEmphasis, and neither flag nor the animated colours affect it. The border
        // modifier draws its ring over the background chained after it.
        if (icon == null) {
            Box(
                modifier = Modifier
                    .size(Size.s32)
                    .border(width = 1.dp, color = outline, shape = CircleShape)
                    .background(DaldaroColorToken.Surface.resolve(), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(innerDotColor, CircleShape),
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .size(Size.s32)
                    .background(animatedFill, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Crossfades on completed only: true swaps the given icon for the check mark over
                // 220 ms. Selected changes only the fill and tint.
                Crossfade(
                    targetState = completed,
                    animationSpec = tween(durationMillis = 220),
                ) { isCompleted ->
                    if (isCompleted) {
                        Icon(
                            imageVector = DaldaroIcons.check,
                            contentDescription = "completed",
                            modifier = Modifier.size(Size.s20),
                            tint = animatedTint,
                        )
                    } else {
                        // Here icon is smart-cast to non-null because this is the else branch of
                        // the null check, and its vector name serves as the content description.
                        Icon(
                            imageVector = icon,
                            contentDescription = icon.name,
                            modifier = Modifier.size(Size.s20),
                            tint = animatedTint,
                        )
                    }
                }
            }
        }
    }
}

// region Previews
@Preview
@Composable
private fun CareAssessmentListPreview_Completed() = AppTheme {
    // Completed and unselected: Success fill, with the crossfade showing the check mark.
    CareAssessmentCategory(
        label = "Mobility",
        selected = false,
        completed = true,
        icon = DaldaroIcons.check,
    )
}

@Preview
@Composable
private fun CareAssessmentListPreview_NotCompleted() = AppTheme {
    // Neither flag is set, so the check icon sits on a SurfaceContainer fill with the
    // OnSurfaceLowerEmphasis tint.
    CareAssessmentCategory(
        label = "Mobility",
        selected = false,
        completed = false,
        icon = DaldaroIcons.check,
    )
}

@Preview
@Composable
private fun CareAssessmentListPreview_NotSelected() = AppTheme {
    // The unselected category has no icon, so it shows the dot badge and no segments. The last
    // sub-category draws only its upper segment.
    Column {
        CareAssessmentCategory(
            label = "Mobility",
            selected = false,
        )
        CareAssessmentSubCategory(
            label = "Walking",
            isLast = true,
        )
    }
}

@Preview
@Composable
private fun CareAssessmentListPreview_Selected() = AppTheme {
    // The selected category gets the PrimaryAccent fill and its lower segment. Walking draws both
    // segments, and Standing up, being last, draws only the upper one.
    Column {
        CareAssessmentCategory(
            label = "Mobility",
            selected = true,
            icon = DaldaroIcons.check,
        )
        CareAssessmentSubCategory(
            label = "Walking",
            isLast = false,
        )
        CareAssessmentSubCategory(
            label = "Standing up",
            isLast = true,
        )
    }
}
// endregion
