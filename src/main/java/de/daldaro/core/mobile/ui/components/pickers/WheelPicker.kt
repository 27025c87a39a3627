/*
 * Builds a scrollable wheel picker in Compose plus two helpers that create its state. The picker
 * shows three rows, paints a highlight behind the middle row, and scrolls a lazy list whose scroll
 * position comes from the passed WheelPickerState. Each row asks the state for the item at its
 * index, so a state only needs a count and an index-to-item producer. The digit and list helpers
 * differ only in how that producer maps an index to a value.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.fadingEdge
import de.daldaro.core.mobile.ui.verticalFade
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Preview
@Composable
private fun WheelPickerStringPreview() {
    val options = listOf("Apple", "Banana", "Cherry", "Date", "Elderberry", "Fig", "Grape")
    // remember keeps one state object across recompositions, so the label below reads from the
    // same state the picker scrolls.
    val state = remember { ListWheelpickerState(options, initialSelectedIndex = 2) }

    AppTheme{
        DaldaroSurface {
            Column(modifier = Modifier.fillMaxWidth()) {
                WheelPicker(
                    state = state,
                )
                Text(text = "Selected Option: ${state.selectedItem}")
            }
        }
    }
}

@Composable
fun <T> WheelPicker(
    state: WheelPickerState<T>,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(fontSize = 36.sp),
    itemHeight: Dp = 46.dp,
    pickerItem: @Composable (T) -> Unit = { Text(text = it.toString(), style = style) },
) {
    // The box is three rows tall, so the default 46dp item height gives 138dp: the middle row plus
    // one neighbour above and below.
    Box(
        modifier = modifier.requiredHeight(3 * itemHeight),
        contentAlignment = Alignment.Center
    ) {

        // Highlight behind the selected (middle) row
        DaldaroSurface(
            modifier = Modifier
                .matchParentSize()
                .requiredHeight(itemHeight),
            shape = MaterialTheme.shapes.extraSmall,
            color = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
            content = {},
        )

        // Vertical padding of one item height lets the first and last items reach the middle row.
        // With 46dp rows, index 0 at rest sits in the 46–92dp band, the same band as the
        // highlight. The snap fling shares the list state, so flings settle on item boundaries
        // instead of stopping between rows.
        LazyColumn(
            reverseLayout = state.reversed,
            contentPadding = PaddingValues(vertical = itemHeight),
            modifier = Modifier
                .fillMaxHeight()
                .fadingEdge(verticalFade(0.5f)),
            horizontalAlignment = Alignment.CenterHorizontally,
            state = state.listState,
            flingBehavior = rememberSnapFlingBehavior(
                lazyListState = state.listState
            ),
        ) {
            // Each row is forced to exactly itemHeight so rows line up with the padding and the
            // highlight.
            items(state.itemCount) { index ->
                Box(
                    modifier = Modifier
                        .requiredHeight(itemHeight)
                        .padding(horizontal = Space.s12),
                    contentAlignment = Alignment.Center
                ) {
                    pickerItem(state.getItem(index))
                }
            }
        }
    }
}

/**
 * Creates a [WheelPickerState] for the digits 0 to 9, starting at [initialDigit].
 */
fun DigitWheelPickerState(initialDigit: Int, reversed: Boolean = false): WheelPickerState<Int> {
    // The producer returns its index, so indices 0 to 9 are the digits, and initialDigit is used
    // directly as the start index.
    return WheelPickerState(
        itemCount =  10,
        initialIndex = initialDigit,
        itemProducer = DigitProducer,
        reversed = reversed
    )
}

/**
 * Identity mapping: index 3 produces 3.
 */
private val DigitProducer = { index: Int -> index }

/**
 * Creates a [WheelPickerState] whose selectable items are the given [items].
 */
fun <T> ListWheelpickerState(items: List<T>, initialSelectedIndex: Int, reversed: Boolean = false): WheelPickerState<T> {
    // The bound items::get means index i yields items[i], and an empty list gives a picker with no
    // rows.
    return WheelPickerState(
        itemCount = items.size,
        initialIndex = initialSelectedIndex,
        itemProducer = items::get,
        reversed = reversed
    )
}
