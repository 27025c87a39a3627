/*
 * Holds the scroll state of a wheel picker and works out which item sits at the middle of the
 * visible list, so callers can read the selected index or item as observable Compose state.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import kotlin.ranges.coerceIn

class WheelPickerState<T>(
    val itemCount: Int,
    val initialIndex: Int,
    private val itemProducer: (index: Int) -> T,
    val reversed: Boolean = false,
) {
    val listState = LazyListState(firstVisibleItemIndex = initialIndex)

    // The item that spans the vertical center of the viewport is the selected one.
    val selectedIndex: Int by derivedStateOf {
        // Half the viewport height minus both content paddings; for a 300 px viewport with 100 px
        // padding on each side this gives 50.
        val topCenter = listState.layoutInfo.run {
            (viewportSize.height - (beforeContentPadding + afterContentPadding)) / 2
        }
        (listState.layoutInfo.visibleItemsInfo.find {
            // Picks the visible item whose span covers that point, falling back to the first
            // visible item, then clamps the result into the item range.
            it.offset <= topCenter && it.size + it.offset >= topCenter
        }?.index ?: listState.firstVisibleItemIndex).coerceIn(0, itemCount - 1)
    }

    fun getItem(index: Int): T = itemProducer(index)

    val selectedItem: T
        get() = getItem(selectedIndex)
}
