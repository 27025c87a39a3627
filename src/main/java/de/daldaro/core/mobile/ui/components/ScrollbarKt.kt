/*
 * Draws a vertical scrollbar thumb on a Canvas for either a LazyListState or a ScrollState. Each
 * ScrollBar overload derives two fractions inside derivedStateOf: how much of the content the
 * viewport shows, which sets the thumb height, and how far the content has scrolled, which sets
 * the thumb position. Each also derives an alpha that fades out when the list cannot scroll either
 * way. Both overloads pass these values to drawScrollbar, which sizes and places a rounded
 * rectangle. Lazy lists do not report their full content height, so estimateContentHeight and
 * averageItemSize extrapolate it from the visible items.
 */
@file:JvmName("ScrollbarKt")

package de.daldaro.core.mobile.ui.components

import de.daldaro.core.mobile.ui.typography.DaldaroPreview
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * Lazy-list variant: only alpha is animated here, so the thumb follows the estimated fractions
 * without smoothing.
 */
@Composable
fun ScrollBar(
    state: LazyListState,
    modifier: Modifier = Modifier,
    width: Dp = 6.dp,
    color: Color = MaterialTheme.daldaroColors.alphaContainer3,
) {
    // Fades to 0 when the whole list fits, and drawScrollbar then skips drawing entirely.
    val alpha by animateFloatAsState(
        if (state.canScrollForward || state.canScrollBackward) 1f else 0f,
    )
    // Thumb height as a share of the track: an 800 px viewport over an estimated 4000 px of
    // content gives 0.2.
    val viewportFraction by remember {
        derivedStateOf {
            val height = state.estimateContentHeight()
            val viewportHeight = state.layoutInfo.viewportSize.height
            // The estimate is 0 when no items are visible, and returning 0 then avoids a division
            // by zero and suppresses drawing.
            if (height > 0) {
                (viewportHeight.toFloat() / height.toFloat()).coerceIn(0f, 1f)
            } else {
                0f
            }
        }
    }
    val scrollFraction by remember {
        derivedStateOf {
            val contentHeight = state.estimateContentHeight()
            val viewportHeight = state.layoutInfo.viewportSize.height
            // This can be 0 or even negative when the estimate is shorter than the viewport. A
            // negative result gives a negative fraction, which is coerced to 0.
            val scrollDistance = contentHeight - viewportHeight

            if (scrollDistance == 0) {
                0f
            } else {
                // Item positions are estimated from the average size of the visible items.
                val avgItemSize = state.averageItemSize() + state.layoutInfo.mainAxisItemSpacing
                // Example: an average item of 50 px plus 8 px spacing, first index 10 and an
                // in-item offset of 20 gives 600. Over a 1200 px scroll distance that is 0.5.
                val scrollOffset =
                    state.firstVisibleItemIndex * avgItemSize + state.firstVisibleItemScrollOffset
                (scrollOffset.toFloat() / scrollDistance.toFloat()).coerceIn(0f, 1f)
            }
        }
    }
    // Only the width is set here, so the thumb's track height comes from the caller's modifier.
    Canvas(
        modifier = modifier.width(width),
        onDraw = { drawScrollbar(viewportFraction, scrollFraction, alpha, color) },
    )
}

/**
 * ScrollState variant: when viewportSize is given, its pixel value replaces state.viewportSize in
 * the thumb-height calculation.
 */
@Composable
fun ScrollBar(
    state: ScrollState,
    modifier: Modifier = Modifier,
    width: Dp = 6.dp,
    viewportSize: (() -> Int)? = null,
    color: Color = MaterialTheme.daldaroColors.alphaContainer3,
) {
    val alpha by animateFloatAsState(
        if (state.canScrollForward || state.canScrollBackward) 1f else 0f,
    )
    val viewportFraction by remember {
        derivedStateOf {
            val viewport = viewportSize?.invoke() ?: state.viewportSize
            // Total content is the scrollable range plus the visible part: maxValue 3000 with a
            // 1000 px viewport gives 4000 and a fraction of 0.25.
            val total = state.maxValue + viewport
            if (total > 0) {
                (viewport.toFloat() / total.toFloat()).coerceIn(0f, 1f)
            } else {
                0f
            }
        }
    }
    val scrollFraction by remember {
        derivedStateOf {
            // maxValue 0 means there is nothing to scroll, so the thumb stays at the top.
            if (state.maxValue > 0) {
                // ScrollState keeps value within 0..maxValue, so no coercion is needed here.
                state.value.toFloat() / state.maxValue.toFloat()
            } else {
                0f
            }
        }
    }
    // A stiff spring smooths sudden jumps in both fractions, for example when maxValue changes
    // because content is added.
    val smoothViewportFraction = animateFloatAsState(
        targetValue = viewportFraction,
        animationSpec = spring(stiffness = Spring.StiffnessHigh),
    )
    val smoothScrollFraction = animateFloatAsState(
        targetValue = scrollFraction,
        animationSpec = spring(stiffness = Spring.StiffnessHigh),
    )
    // The animated values are read inside onDraw, so their changes only trigger a redraw rather
    // than recomposition.
    Canvas(
        modifier = modifier.width(width),
        onDraw = { drawScrollbar(smoothViewportFraction.value, smoothScrollFraction.value, alpha, color) },
    )
}

/**
 * Divides the pixel span of the visible items, minus the gaps between them, by their count.
 * Example: three 50 px items with 8 px spacing span 166 px; subtracting 2 × 8 leaves 150, and 150
 * / 3 gives 50. Integer division truncates.
 */
private fun LazyListState.averageItemSize(): Int {
    val items = layoutInfo.visibleItemsInfo
    if (items.isEmpty()) return 0
    val totalSize = items.last().let { it.offset + it.size } - items.first().offset
    return (totalSize - (items.size - 1).coerceAtLeast(0) * layoutInfo.mainAxisItemSpacing) /
        items.size
}

/**
 * heightFraction scales the thumb against the canvas height, and offsetFraction places it within
 * the track left over beneath the thumb.
 */
private fun DrawScope.drawScrollbar(
    heightFraction: Float,
    offsetFraction: Float,
    alpha: Float,
    thumbColor: Color,
) {
    // Returns early when fully faded or when no content size is known.
    if (alpha == 0f) return
    if (heightFraction == 0f) return

    // Multiplies rather than replaces the alpha, so any transparency in the theme color is kept.
    val color = thumbColor.copy(alpha = thumbColor.alpha * alpha)

    val thumbHeight = heightFraction * size.height
    // Example: a 400 px canvas with heightFraction 0.25 gives a 100 px thumb. offsetFraction 0.5
    // then places it at 150, and offsetFraction 1 puts its bottom edge exactly at the canvas
    // bottom.
    val thumbOffset = offsetFraction * (size.height - thumbHeight)

    // A corner radius of half the width gives the thumb fully rounded ends.
    drawRoundRect(
        topLeft = Offset(0f, thumbOffset),
        size = Size(width = size.width, height = thumbHeight),
        cornerRadius = CornerRadius(size.width / 2f, size.width / 2f),
        color = color,
    )
}

/**
 * Adds the item heights and the gaps between items: 24 items averaging 50 px with 8 px spacing
 * gives 1200 + 23 × 8 = 1384.
 */
private fun LazyListState.estimateContentHeight(): Int {
    if (layoutInfo.visibleItemsInfo.isEmpty()) return 0 // guard if no items are visible

    return averageItemSize() * layoutInfo.totalItemsCount +
        (layoutInfo.totalItemsCount - 1).coerceAtLeast(0) * layoutInfo.mainAxisItemSpacing
}

/** Width of a phone in portrait, the widest the previews draw. */
private val portraitPreviewWidth = 411.dp

/**
 * Exercises the ScrollState overload with 110 groups of four lines, with the bar placed above the
 * scrolling Column rather than inside it.
 */
@Preview(fontScale = 2f)
@DaldaroPreview
@Composable
private fun Preview() {
    AppTheme {
        val items = remember { List(110) { it } }
        val state = rememberScrollState()
        Column(
            modifier = Modifier
                .widthIn(max = portraitPreviewWidth)
                .background(MaterialTheme.daldaroColors.surface),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            ScrollBar(
                state = state,
                modifier = Modifier
                    .height(12.dp)
                    .padding(vertical = 3.dp)
                    .padding(horizontal = 16.dp),
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(state),
            ) {
                items.forEach { _ ->
                    Text("HALLO")
                    Text("HALLO")
                    Text("HALLO")
                    Text("HALLO")
                }
            }
        }
    }
}

/**
 * Places the bar inside the scrolled Column and fixes the viewport at 30 px through viewportSize,
 * so the thumb height depends on that value rather than the measured one.
 */
@Preview(fontScale = 2f)
@DaldaroPreview
@Composable
private fun PreviewWithManualTracking() {
    AppTheme {
        var newItems by remember { mutableStateOf(false) }

        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                // Tapping the button appends 30 more groups, which increases maxValue and shows
                // the spring animation settling the thumb.
                DaldaroButton(
                    onClick = { newItems = true },
                    modifier = Modifier.weight(1f),
                    size = DaldaroButtonSize.Small,
                ) { Text("Add items") }
            }

            val items = remember { List(10) { it } }
            val itemsNew = remember { List(30) { it } }

            val state = rememberScrollState()
            Column(
                Modifier
                    .verticalScroll(state)
                    .background(MaterialTheme.daldaroColors.surface),
            ) {
                ScrollBar(
                    state = state,
                    modifier = Modifier
                        .height(12.dp)
                        .padding(vertical = 3.dp)
                        .padding(horizontal = 16.dp),
                    viewportSize = { 30 },
                )
                Column {
                    // newItems only switches the extra list in; nothing switches it back out.
                    items.plus(if (newItems) itemsNew else emptyList()).forEach { _ ->
                        BodyMedium("HALLO")
                        BodyMedium("HALLO")
                        BodyMedium("HALLO")
                        BodyMedium("HALLO")
                        BodyMedium("HALLO")
                        BodyMedium("HALLO")
                    }
                }
            }
        }
    }
}

/**
 * Exercises the LazyListState overload, where content height is an estimate from the visible rows.
 */
@Preview(fontScale = 0.85f)
@DaldaroPreview
@Composable
private fun LazyColumnPreview() {
    AppTheme {
        val items = remember { List(24) { it } }
        val state = rememberLazyListState()
        Box(
            modifier = Modifier
                .widthIn(max = portraitPreviewWidth)
                .fillMaxHeight()
                .background(MaterialTheme.daldaroColors.surface),
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                state = state,
            ) {
                items(items) { _ ->
                    BodyMedium("HALLO")
                }
            }

            // Declared after the LazyColumn inside the Box so it draws on top of the list, aligned
            // to the end edge.
            ScrollBar(
                state = state,
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .padding(end = 6.dp)
                    .alpha(0.3f)
                    .align(Alignment.CenterEnd),
            )
        }
    }
}
