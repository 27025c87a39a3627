/*
 * Renders pill-shaped chips that show an icon with an optional label. Both public DaldaroChip
 * overloads place the shared VoiceChipContent row inside a DaldaroSurface with fully rounded
 * corners. The first is static and takes its content color from contentColorFor on the background;
 * the second also takes a click callback. The private preview functions render both a labelled
 * chip and an icon-only chip inside AppTheme.
 */
package de.daldaro.core.mobile.ui.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.fontScaledSize
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.typography.daldaroTypography

/**
 * Shared by both overloads; the row is at least 22.dp tall, and when text is null only the icon is
 * placed, giving an icon-only chip.
 */
@Composable
private fun VoiceChipContent(
    vector: ImageVector,
    modifier: Modifier = Modifier,
    text: String? = null,
) = Row(
    modifier =
        modifier
            .heightIn(min = 22.dp)
            .padding(horizontal = Space.S6),
    horizontalArrangement = Arrangement.spacedBy(Space.S4),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The icon is sized through fontScaledSize from the labelLarge font size, and its content
    // description is the vector's name.
    Icon(imageVector = vector, contentDescription = vector.name, modifier =
        Modifier.fontScaledSize(MaterialTheme.daldaroTypography.labelLarge.fontSize))
    text?.let { LabelMedium(it) }
}

//
// ----------- 1. ICON + TEXT -----------
//
@Composable
fun DaldaroChip(
    color: Color,
    vector: ImageVector,
    text: String?,
    modifier: Modifier = Modifier,
) = DaldaroSurface(
    modifier = modifier,
    shape = RoundedCornerShape(50),
    color = color,
    contentColor = MaterialTheme.daldaroColors.contentColorFor(color),
) {
    VoiceChipContent(vector = vector, text = text)
}

//
// ----------- 2. ICON + TEXT + CALLBACK -----------
//
@Composable
fun DaldaroChip(
    color: Color,
    vector: ImageVector,
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = CompositionLocalProvider(
    value = LocalMinimumInteractiveComponentSize provides 22.dp,
    content = {
        DaldaroSurface(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(50),
            color = color,
        ) {
            // Composed under a provider that sets LocalMinimumInteractiveComponentSize to 22.dp,
            // so components that read it keep the clickable chip at the content's 22.dp minimum
            // instead of a larger touch target.
            VoiceChipContent(vector = vector, text = text)
        }
    },
)

//
// ----------- 0. PREVIEWS -----------
//
@Composable
private fun DaldaroChipPreview() = AppTheme {
    DaldaroChip(color = Color.Green, vector = Icons.Filled.Check, text = "Chip")
}

@Composable
private fun DaldaroChipIconOnlyPreview() = AppTheme {
    // Null text exercises the icon-only layout.
    DaldaroChip(color = Color.Magenta, vector = Icons.Filled.Check, text = null)
}
