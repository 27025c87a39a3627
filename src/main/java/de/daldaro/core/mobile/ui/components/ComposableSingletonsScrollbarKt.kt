/*
 * Stores composable lambdas that show a ScrollBar beside three kinds of scrollable content: a
 * LazyColumn of 30 items, a scrolling Column of 20 items, and a ten-line text field. Each one
 * remembers a scroll state inside a Box and passes that same state to both the content and the
 * ScrollBar, so the bar follows the content's scroll position. The bar is placed after the
 * content, so it draws on top, aligned to the end edge. The text field variant also measures the
 * field and passes that height to the bar, and a separate wrapper puts it inside a DaldaroSurface.
 */
package de.daldaro.core.mobile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextField

@Suppress("LongMethod", "TrailingCommaOnCallSite")
internal object ComposableSingletonsScrollbarKt {
    /**
     * Adds one to the zero-based index, so index 0 shows as "Item #1".
     */
    internal val lazyListItem: @Composable LazyItemScope.(Int) -> Unit = { index ->
        ListItem(headlineContent = { Text(text = "Item #${index + 1}") })
    }

    internal val lazyColumnScrollBarSample: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            val scrollState = rememberLazyListState()
            LazyColumn(modifier = Modifier.fillMaxWidth(), state = scrollState) {
                // Index 0 to 29 become "Item #1" to "Item #30".
                items(30, itemContent = lazyListItem)
            }
            ScrollBar(
                state = scrollState,
                modifier = Modifier.align(Alignment.CenterEnd).fillMaxHeight().padding(8.dp),
            )
        }
    }

    internal val columnScrollBarSample: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            // This is a ScrollState rather than a LazyListState, so it uses the other ScrollBar
            // overload.
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                repeat(20) { index ->
                    ListItem(headlineContent = { Text(text = "Item #${index + 1}") })
                }
            }
            ScrollBar(
                state = scrollState,
                modifier = Modifier.align(Alignment.CenterEnd).fillMaxHeight().padding(8.dp),
            )
        }
    }

    internal val textFieldScrollBarContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().heightIn(max = 300.dp)) {
            val scrollState = rememberScrollState()
            val text = buildString {
                repeat(10) { number ->
                    append("Line ${number + 1}")
                    append('\n')
                }
            }

            // The built string is only the initial text; on later recompositions the remembered
            // state keeps whatever was typed.
            val textFieldState = rememberTextFieldState(text)
            // Measured height of the text field, used as the visible extent for the scroll bar
            val textFieldHeightPx = remember { mutableIntStateOf(0) }

            DaldaroOutlinedTextField(
                textFieldState = textFieldState,
                modifier = Modifier.fillMaxWidth().onSizeChanged { size ->
                    textFieldHeightPx.intValue = size.height
                },
                scrollState = scrollState,
            )
            // matchParentSize takes the size the text field gave the outer Box, so the bar
            // overlays only the field and does not make the Box taller.
            Box(modifier = Modifier.matchParentSize()) {
                ScrollBar(
                    state = scrollState,
                    modifier = Modifier.align(Alignment.CenterEnd).fillMaxHeight().padding(8.dp),
                    viewportSize = { textFieldHeightPx.intValue },
                )
            }
        }
    }

    internal val textFieldScrollBarSample: @Composable () -> Unit = { DaldaroSurface { textFieldScrollBarContent() } }
}
