/*
 * Renders a titled list of tappable rows, each with a title, an optional description and a
 * selection icon that crossfades when isSelected changes. A tap anywhere on a row passes that
 * option's clickAction to onPress. Selection is not tracked here, so the caller decides the new
 * state and passes an updated group back in.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized

@Composable
fun <Action> SelectableRowGroup(
    group: ProfileScreenListItem.SelectableRowGroup<Action>,
    onPress: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(vertical = Space.S8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The horizontal padding sits on the title rather than the outer column, so the divider
        // below spans the full width while the text stays inset.
        TitleSmallEmphasized(
            group.title.resolve(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Space.S20)
                .padding(bottom = Space.S8),
        )
        HorizontalDivider()
        // The top padding separates the first row from the divider.
        Column(
            modifier = Modifier
                .padding(top = Space.S8)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The clickable modifier comes before padding in the chain, so the touch area covers
            // the whole row, padding included. The heightIn modifier keeps each row at least S56
            // tall even when it has no description.
            group.options.forEach { option ->
                Row(
                    modifier = Modifier
                        .clickable { onPress(option.clickAction) }
                        .fillMaxWidth()
                        .heightIn(min = Size.S56)
                        .padding(horizontal = Space.S20, vertical = Space.S12),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight of 1f gives the text column all width left after the icon, so
                    // long text wraps instead of pushing the icon out of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        BodyMedium(option.title.resolve())
                        // When there is no description, only the title line is shown.
                        option.description?.also {
                            BodySmallLowerEmphasis(it.resolve())
                        }
                    }
                    // Crossfade is keyed on isSelected, so the icon fades between its two
                    // selectionIcon states when the selection flips.
                    Crossfade(targetState = option.isSelected) { isSelected ->
                        selectionIcon(isSelected)
                    }
                }
            }
        }
    }
}
