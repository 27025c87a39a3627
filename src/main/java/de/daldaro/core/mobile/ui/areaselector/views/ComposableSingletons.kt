/*
 * Builds composable pieces for the area selector. Two helpers each draw a single Icon: one picks a
 * chevron from a collapsed flag, and the other takes its image and tint from a pair. A third
 * renders a fixed column of four AreaListItem entries whose Id references form a small tree, with
 * every callback left as an empty lambda. The object has no fields, so each call only emits UI
 * from its arguments.
 */
package de.daldaro.core.mobile.ui.areaselector.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.area_selector_no_permissions
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.areaselector.SelectableArea
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.chevronDown
import de.daldaro.core.mobile.ui.voizeicons.chevronRight

object ComposableSingletons {
    /**
     * A collapsed state shows chevronRight and an expanded state shows chevronDown; the null
     * contentDescription makes accessibility services skip the icon.
     */
    @Composable
    fun chevronIcon(collapsed: Boolean) {
        Icon(
            imageVector = if (collapsed) DaldaroIcons.chevronRight else DaldaroIcons.chevronDown,
            contentDescription = null // decorative
        )
    }

    /**
     * The pair's first value is the vector and its second is the tint, so callers must keep that
     * order.
     */
    @Composable
    fun pairIcon(pair: Pair<ImageVector, Color>) {
        Icon(
            imageVector = pair.first,
            contentDescription = null,
            tint = pair.second
        )
    }

    @Composable
    fun areaSelectorContent() {
        // Items are spaced Space.s8 apart and aligned to the start edge.
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.s8),
            horizontalAlignment = Alignment.Start
        ) {
            // Sample areas at increasing depth
            AreaListItem(
                SelectableArea(
                    SelectableArea.Id("1"),
                    "Building A".toUiText(),
                    null,
                    null
                ),
                0,
                true,
                false,
                false,
                false,
                {},
                {},
                true,
                true,
                Res.string.area_selector_no_permissions.toUiText()
            )

            // Names Id("1") as its third SelectableArea argument, and its integer is 1 where the
            // item above has 0, one step deeper.
            AreaListItem(
                SelectableArea(
                    SelectableArea.Id("2"),
                    "Floor 1".toUiText(),
                    SelectableArea.Id("1"),
                    null
                ),
                1,
                false,
                true,
                false,
                true,
                {},
                {},
                true,
                true,
                Res.string.area_selector_no_permissions.toUiText()
            )

            // Room 101 and Room 102 both point at Id("2") and share integer 2; they differ only in
            // the two booleans before the message: true/false here, false/false below.
            AreaListItem(
                SelectableArea(
                    SelectableArea.Id("3"),
                    "Room 101".toUiText(),
                    SelectableArea.Id("2"),
                    null
                ),
                2,
                false,
                false,
                true,
                false,
                {},
                {},
                true,
                false,
                Res.string.area_selector_no_permissions.toUiText()
            )

            AreaListItem(
                SelectableArea(
                    SelectableArea.Id("4"),
                    "Room 102".toUiText(),
                    SelectableArea.Id("2"),
                    null
                ),
                2,
                false,
                false,
                true,
                false,
                {},
                {},
                false,
                false,
                Res.string.area_selector_no_permissions.toUiText()
            )
        }
    }
}
