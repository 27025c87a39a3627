/*
 * Renders one profile-screen list entry as a full-width clickable row, with the title on the left
 * and a trailing icon at the end. A click hands the row's own clickAction to onClick. The caller
 * decides what that Action value means, and Action may be any non-null type.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * Row List Item
 */
@Composable
internal fun <Action : Any> ClickableRow(
    row: ProfileScreenListItem.ClickableRow<Action>,
    onClick: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The order of the modifier chain matters. The caller's modifier and the optional test tag
    // come first. clickable is placed before padding, so the padded area is part of the touch
    // target. A null testTag adds the empty Modifier, which changes nothing.
    val modifier = modifier
        .then(row.testTag?.let { Modifier.daldaroTestTag(it) } ?: Modifier)
        .clickable { onClick(row.clickAction) }
        .fillMaxWidth()
        .padding(horizontal = Space.S20, vertical = Space.S12)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Space.S16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all width left after the icon and spacing. This pushes the
        // icon to the end, and a long title is narrowed instead of pushing the icon off the row.
        TitleSmall(
            text = row.title.resolve(),
            modifier = Modifier.weight(1f),
        )
        // The description is null because the title already describes the row to accessibility
        // services. The tint uses the theme's low-emphasis colour.
        Icon(
            imageVector = row.icon,
            contentDescription = null,
            tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        )
    }
}
