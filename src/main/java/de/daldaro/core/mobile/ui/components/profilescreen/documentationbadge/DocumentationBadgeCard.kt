/*
 * Draws a profile card for a documentation badge. The layout depends on whether the badge is
 * earned or still in progress. DocumentationBadgeCard checks the state type and hands its count to
 * one of two private composables. Both build the same row: a 48-size badge image, a 12 spacing
 * gap, then a weighted column with a title and a subtitle that takes the count as its format
 * argument. The earned card has a translucent yellow fill. The in-progress card has a dashed
 * outline, a plain surface fill, a greyed badge and low-emphasis text.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.profile_badge_subtitle_earned
import de.daldaro.core.mobile.generated.resources.profile_badge_subtitle_not_earned
import de.daldaro.core.mobile.generated.resources.profile_badge_title
import de.daldaro.core.mobile.generated.resources.daldaro_badge
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.dashedBorder
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter

/**
 * The caller's modifier is placed first in the chosen card's chain, so caller padding ends up
 * outside the card's background and border.
 */
@Composable
fun DocumentationBadgeCard(
    state: DocumentationBadgeState,
    modifier: Modifier = Modifier,
) {
    // Only the count relevant to each state is passed on: entriesCount when earned, remainingCount
    // when in progress.
    when (state) {
        is DocumentationBadgeState.Earned -> EarnedBadgeCard(state.entriesCount, modifier)
        is DocumentationBadgeState.InProgress -> ProgressBadgeCard(state.remainingCount, modifier)
    }
}

/**
 * Renders one preview for each state that DocumentationBadgeStateProvider yields.
 */
@Preview
@Composable
private fun DocumentationBadgeCardPreview(
    @PreviewParameter(DocumentationBadgeStateProvider::class) state: DocumentationBadgeState,
) {
    // The themed colour, typography and shape lookups used by the cards read from what AppTheme
    // provides.
    AppTheme {
        DaldaroSurface {
            DocumentationBadgeCard(state = state, modifier = Modifier.padding(Space.s16))
        }
    }
}

/**
 * Earned variant, where the badge is shown in full colour.
 */
@Composable
private fun EarnedBadgeCard(
    entriesCount: Int,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the yellow fill follows the medium rounded shape, and the
    // trailing padding insets the content inside that fill.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .background(
                    MaterialTheme.daldaroColors.yellowContainer.copy(alpha = BadgeBackgroundAlpha),
                )
                .padding(Space.s12),
        horizontalArrangement = Arrangement.spacedBy(Space.s12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description is null because the title and subtitle beside the image already say what
        // it shows.
        Image(
            painter = painterResource(Res.drawable.daldaro_badge),
            contentDescription = null,
            modifier = Modifier.size(Size.s48),
        )
        // weight(1f) gives the column all the width left after the 48 image and the 12 gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = Res.string.profile_badge_title.toUiText().resolve(),
                color = MaterialTheme.daldaroColors.onSurface,
                style = MaterialTheme.daldaroTypography.titleSmallEmphasized,
            )
            // The subtitle uses onSurface at 0.4 alpha, so it reads as secondary to the
            // full-opacity title.
            Text(
                text =
                    Res.string.profile_badge_subtitle_earned.toUiText(entriesCount).resolve(),
                color = MaterialTheme.daldaroColors.onSurface.copy(alpha = 0.4f),
                style = MaterialTheme.daldaroTypography.bodyMedium,
            )
        }
    }
}

@Composable
private fun ProgressBadgeCard(
    remainingCount: Int,
    modifier: Modifier = Modifier,
) {
    // The shape is held once so the dashed border and the clip use the same outline.
    val shape = MaterialTheme.shapes.medium
    // The dashed border precedes clip in the chain, so the clip only affects the background and
    // content that follow it.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .dashedBorder(
                    MaterialTheme.daldaroColors.outline,
                    shape,
                    1.dp,
                    5.dp,
                    5.dp,
                )
                .clip(shape)
                .background(MaterialTheme.daldaroColors.surface)
                .padding(Space.s12),
        horizontalArrangement = Arrangement.spacedBy(Space.s12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Dimmed, grayscale badge while it is not yet earned
        Image(
            painter = painterResource(Res.drawable.daldaro_badge),
            contentDescription = null,
            modifier = Modifier.size(Size.s48).alpha(0.5f),
            colorFilter = ColorFilter.colorMatrix(
                ColorMatrix().apply { setToSaturation(0f) },
            ),
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both texts here use onSurfaceLowestEmphasis, where the earned card uses two emphasis
            // levels.
            Text(
                text = Res.string.profile_badge_title.toUiText().resolve(),
                color = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                style = MaterialTheme.daldaroTypography.titleSmallEmphasized,
            )
            // remainingCount fills the subtitle's format argument, the same way entriesCount does
            // in the earned card.
            Text(
                text =
                    Res.string.profile_badge_subtitle_not_earned
                        .toUiText(remainingCount)
                        .resolve(),
                color = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                style = MaterialTheme.daldaroTypography.bodyMedium,
            )
        }
    }
}

/**
 * Opacity of the earned card's yellowContainer fill, so 0.35 lets 65% of whatever lies behind the
 * card show through.
 */
private const val BadgeBackgroundAlpha = 0.35f
