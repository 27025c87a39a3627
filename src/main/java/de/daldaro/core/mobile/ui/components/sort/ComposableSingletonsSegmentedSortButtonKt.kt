/*
 * Holds composable lambdas for the segmented sort button: an arrow icon for a sort order, and a
 * preview. The arrow maps ASCENDING to an upward arrow and DESCENDING to a downward one. It is
 * drawn at size s20 in the low-emphasis tint with no content description. The preview builds a
 * state sorted by NAME ascending and three options. It renders SegmentedSortButton with an empty
 * change handler.
 */
package de.daldaro.core.mobile.ui.components.sort

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.arrowDownward
import de.daldaro.core.mobile.ui.voizeicons.arrowUpward
import de.daldaro.core.mobile.ui.voizeicons.calendarToday
import de.daldaro.core.mobile.ui.voizeicons.user

// Arrow icon showing the direction of the given sort order.
internal val sortOrderArrowIcon: @Composable (SegmentedSortButtonState.SortOrder) -> Unit = { sortOrder ->
    val imageVector = when (sortOrder) {
        // The when has no else branch, so adding a new SortOrder value fails to compile until it
        // gets an icon here.
        SegmentedSortButtonState.SortOrder.ASCENDING -> DaldaroIcons.arrowUpward
        SegmentedSortButtonState.SortOrder.DESCENDING -> DaldaroIcons.arrowDownward
    }

    Icon(
        modifier = Modifier
            .padding(
                start = 10.dp,
                end = 12.dp
            )
            .size(Size.s20),
        imageVector = imageVector,
        contentDescription = null,
        tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    )
}

internal val segmentedSortButtonPreview: @Composable () -> Unit = {
    DaldaroSurface {
        // The state is a plain value that is not remembered, and onStateChange discards updates,
        // so the preview always shows NAME ascending whatever is tapped.
        val sortButtonState = SegmentedSortButtonState(
            sortBy = PreviewSortOption.NAME,
            sortOrder = SegmentedSortButtonState.SortOrder.ASCENDING
        )

        // The SIZE option passes a null icon, so the preview also shows an option without an icon.
        val options = listOf(
            SortOption(
                key = PreviewSortOption.NAME,
                label = "Name".toUiText(),
                icon = DaldaroIcons.user,
            ),
            SortOption(
                key = PreviewSortOption.DATE,
                label = "Datum".toUiText(),
                icon = DaldaroIcons.calendarToday,
            ),
            SortOption(
                key = PreviewSortOption.SIZE,
                label = "Größe".toUiText(),
                icon = null,
            ),
        )

        SegmentedSortButton(
            state = sortButtonState,
            onStateChange = { },
            list = options,
            modifier = Modifier.padding(16.dp)
        )
    }
}
