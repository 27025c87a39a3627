/*
 * Renders a user's display name as a small single-line label on a theme surface with 4dp rounded
 * corners. The name is cut to ten characters before layout, and an optional maxWidth caps the
 * label's width.
 */
package de.daldaro.core.mobile.ui.components.pills

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelMediumEmphasized

@Composable
fun UserDisplayNameTag(
    displayName: String,
    modifier: Modifier = Modifier,
    maxWidth: Dp = Dp.Unspecified,
) {
    DaldaroSurface(
        modifier = modifier,
        color = MaterialTheme.daldaroColors.surfaceContainer,
        contentColor = MaterialTheme.daldaroColors.onSurface,
        shape = RoundedCornerShape(4.dp),
    ) {
        // The width cap and the ellipsis act after the ten-character cut. "Alexandrina" (11 chars)
        // shows as "Alexandrin" with no ellipsis. An ellipsis appears only if those ten characters
        // still overflow maxWidth. Dp.Unspecified leaves the width unbounded.
        LabelMediumEmphasized(
            // Show at most 10 characters, or a dash when the name is empty
            text = displayName.take(10).takeIf { it.isNotEmpty() } ?: "-",
            modifier =
                Modifier.Companion
                    .padding(horizontal = Space.s6)
                    .widthIn(max = maxWidth),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
