/*
 * Renders a compact, clickable sort control in one row: a direction arrow chosen from the
 * ascending flag, the caller's label, and a trailing chevron. The composable keeps no state of its
 * own. The caller owns the ascending value and reacts to onClick, as the preview does by flipping
 * a remembered boolean.
 */
package de.daldaro.core.mobile.ui.components.sort

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.voizeicons.ArrowDownward
import de.daldaro.core.mobile.ui.voizeicons.ArrowUpward
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown

@Composable
fun SortButton(
    label: String,
    onClick: () -> Unit,
    ascending: Boolean,
    modifier: Modifier = Modifier
) {
    // When ascending is true the downward arrow is shown, and when it is false the upward one;
    // only this icon depends on the flag.
    val direction = if (ascending) {
        DaldaroIcons.ArrowDownward
    } else {
        DaldaroIcons.ArrowUpward
    }
    // Setting the minimum interactive size to Unspecified for everything inside means Material3
    // components that read this value do not enforce a minimum touch-target size, so the row keeps
    // its compact height.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    ) {
        // Clip comes before clickable so the press ripple is cut to the 18dp rounded shape.
        // Padding comes after so the vertical space is part of the tappable area.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(18.dp))
                .clickable(
                    onClick = onClick
                )
                .padding(
                    vertical = Space.S6
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = direction,
                contentDescription = "Sort Direction",
                modifier = Modifier.size(Size.S20),
                tint = MaterialTheme.daldaroColors.onSurface
            )
            Spacer(modifier = Modifier.width(Space.S4))
            LabelLarge(
                text = label,
                color = MaterialTheme.daldaroColors.onSurface
            )
            Spacer(modifier = Modifier.width(Space.S2))
            Icon(
                imageVector = DaldaroIcons.ChevronDown,
                contentDescription = "Select Sort",
                modifier = Modifier.size(Size.S24),
                tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
            )
        }
    }
}

@Preview
@Composable
private fun SortButtonPreview() {
    // Preview-only state: each click flips it, so the button recomposes with the other arrow.
    val direction = remember { mutableStateOf(true) }
    AppTheme {
        DaldaroSurface {
            SortButton(
                label = "Sort",
                onClick = { direction.value = !direction.value },
                ascending = direction.value
            )
        }
    }
}
