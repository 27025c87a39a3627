/*
 * Renders a list of paused conversations as a single tinted surface, one clickable row per
 * resident, and reports the clicked resident's id through a callback. The caller owns the list and
 * the click handling; the composable keeps no state. Its shape and its dividers depend on how many
 * items are passed. Two previews show the one-item and two-item layouts.
 */
package de.daldaro.sdk.components.seniorcare.sis

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.chatbubblesOutline

/**
 * Indicates paused SIS conversations with labels, allowing clicking on individual items.
 * @param items Entries describing residents whose conversations are paused.
 * @param onResidentClick Callback triggered when a resident label is clicked.
 * @param modifier Modifier for the root surface.
 */
@Composable
fun PausedSisConversationsIndicator(
    items: List<PausedSisConversationsItem>,
    onResidentClick: (SISConversationManager.ResidentId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list emits nothing at all, so callers can pass the list without checking it first.
    if (items.isEmpty()) return
    // With an intrinsic max width, the surface is as wide as its widest row needs. Each row's
    // fillMaxWidth then stretches to that shared width, so click areas and dividers line up. A
    // single row gets the CircleShape, which rounds a wide rectangle into a pill; several rows get
    // the theme's large corners.
    DaldaroSurface(
        modifier = modifier.width(IntrinsicSize.Max),
        shape = if (items.size == 1) CircleShape else MaterialTheme.shapes.large,
        color = MaterialTheme.daldaroColors.primaryAccent,
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index is kept only to detect the last item when placing dividers.
            items.forEachIndexed { index, item ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { onResidentClick(item.id) })
                        .padding(horizontal = Space.s16, vertical = Space.s8),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Space.s12),
                ) {
                    // Decorative icon with no content description, so accessibility services read
                    // only the texts.
                    Icon(
                        imageVector = DaldaroIcons.chatbubblesOutline,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(Space.s12)
                    ) {
                        // The resident name follows a fixed German label. Baseline alignment keeps
                        // the name and the smaller status text on one text line despite their
                        // different typography.
                        Text(
                            text = "Gespräch mit ${item.residentName}",
                            modifier = Modifier.alignByBaseline()
                        )
                        // A null status omits the second text entirely rather than leaving an
                        // empty gap.
                        item.statusText?.let {
                            Text(
                                text = it,
                                modifier = Modifier.alignByBaseline(),
                                color = LocalContentColor.current.copy(alpha = 0.8f),
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                    }
                }
                // Dividers go only between rows, so n items get n - 1 dividers; with two items,
                // one divider follows index 0 and none follows index 1.
                if (index != items.lastIndex) {
                    HorizontalDivider(color = LocalContentColor.current.copy(alpha = 0.5f))
                }
            }
        }
    }
}

/**
 * Single-item preview with no status text, showing the pill shape.
 */
@Preview
@Composable
private fun PausedSisConversationsIndicatorSinglePreview() {
    AppTheme {
        PausedSisConversationsIndicator(
            items = listOf(
                PausedSisConversationsItem(
                    id = SISConversationManager.ResidentId("1"),
                    residentName = "Bewohner Eins",
                    statusText = null,
                ),
            ),
            onResidentClick = {},
        )
    }
}

/**
 * Two-item preview, showing the large-corner shape and one divider.
 */
@Preview
@Composable
private fun PausedSisConversationsIndicatorMultiplePreview() {
    AppTheme {
        PausedSisConversationsIndicator(
            items = listOf(
                PausedSisConversationsItem(
                    id = SISConversationManager.ResidentId("1"),
                    residentName = "Bewohner Eins",
                    statusText = null,
                ),
                PausedSisConversationsItem(
                    id = SISConversationManager.ResidentId("2"),
                    residentName = "Bewohner Zwei",
                    statusText = null,
                ),
            ),
            onResidentClick = {},
        )
    }
}
