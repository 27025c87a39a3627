/*
 * Adds a lazy-list header that sticks to the top while scrolling, framed by two zero-height
 * divider items whose lines are drawn through the vertical middle of the header's area.
 * floatingStickyHeader emits three entries in a fixed order: a divider item, the sticky header,
 * then a second divider item. Both dividers are drawn by FloatingDivider, which shifts its line
 * away from its own position by the header's padding plus half its height. All three entries read
 * the same height and padding values, so the lines only meet the header's centre while those
 * values match.
 */
package de.daldaro.core.mobile.ui.components.listutils

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * Draws one horizontal line outside its own zero-height bounds. The before-divider draws downward
 * into the header that follows it, and the after-divider draws upward into the header that
 * precedes it.
 */
@Composable
private fun FloatingDivider(
    isBefore: Boolean,
    containerHeight: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    color: Color,
    thickness: Dp,
    modifier: Modifier = Modifier,
) {
    // Color.Unspecified is the default argument, so callers who pass no colour get the theme's
    // outlineVariant.
    val actualColor =
        if (color == Color.Unspecified) {
            MaterialTheme.daldaroColors.outlineVariant
        } else {
            color
        }
    // Zero height means the divider adds no vertical space to the list, and the neighbouring
    // header determines the spacing.
    Canvas(modifier = modifier.height(height = 0.dp)) {
        // Example with containerHeight 8dp and topPadding 0: the before-line lands 4dp below this
        // item, at the header's centre. The after-divider sits just below the header's bottom
        // padding, so a negative offset of bottomPadding plus half the height reaches the same
        // centre.
        val y =
            if (isBefore) {
                (topPadding.toPx() + (containerHeight.toPx() / 2))
            } else {
                -(bottomPadding.toPx() + (containerHeight.toPx() / 2))
            }
        // size.width is the width left after the horizontal inset padding, so the line spans only
        // between the insets. Round caps extend each end by half the stroke width.
        drawLine(
            color = actualColor,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = thickness.toPx(),
            cap = StrokeCap.Round,
        )
    }
}

// ---------------------------------------------------------------------------
// Floating Sticky Header
// ---------------------------------------------------------------------------

private const val DefaultContentType = "floating_sticky_header"
private const val DividerContentType = "floating_sticky_header_divider"
/**
 * Suffixes give the two divider items keys distinct from the header's own key, because keys in one
 * lazy list must be unique. With a null key, all three entries stay unkeyed.
 */
private const val BeforeDividerKeySuffix = "___before"
private const val AfterDividerKeySuffix = "___after"

/**
 * A convenience extension for LazyListScope that groups "flottierender Header" (floating sticky header)
 * and dividers into a single reusable semantic unit.
 *
 * This bundles the recurring pattern of *[Divider] → [Box(contentAlignment = Alignment.Center)] + [stickyHeader] → [Divider]*
 *
 * The content slot uses BoxScope, enabling [Alignment.Center], [Alignment.TopStart], [Alignment.CenterEnd], etc.
 * so you can place icons, text, or other composables anywhere within the floating header area.
 *
 */
fun LazyListScope.floatingStickyHeader(
    /** Height of the floating content area. */
    containerHeight: Dp,
    /** Optional key for the floating header item (stable identity for animations). */
    key: String? = null,
    /** Content type for the floating header item. */
    contentType: String = DefaultContentType,
    /** Horizontal padding for the dividers. */
    dividerHorizontalInset: Dp = Space.s20,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    dividerColor: Color = Color.Unspecified,
    dividerThickness: Dp = 1.dp,
    content: @Composable BoxScope.(stickyHeaderIndex: Int) -> Unit,
) {
    // Divider placed before the header. Its line is drawn at the header's vertical centre.
    item(
        key = key?.let { "$it$BeforeDividerKeySuffix" },
        contentType = DividerContentType,
    ) {
        FloatingDivider(
            isBefore = true,
            containerHeight = containerHeight,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            color = dividerColor,
            thickness = dividerThickness,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dividerHorizontalInset),
        )
    }
    // The header box repeats the same top padding, bottom padding and height that the dividers use
    // for their offsets. The index supplied by stickyHeader is passed through to the caller's
    // content.
    stickyHeader(key = key, contentType = contentType) { stickyHeaderIndex ->
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    top = topPadding,
                    bottom = bottomPadding
                )
                .height(containerHeight)
                .zIndex(1f),
            contentAlignment = Alignment.Center,
            content = { content(stickyHeaderIndex) },
        )
    }
    // Divider placed after the header. It mirrors the first divider, offsetting upward from below
    // the header.
    item(
        key = key?.let { "$it$AfterDividerKeySuffix" },
        contentType = DividerContentType,
    ) {
        FloatingDivider(
            isBefore = false,
            containerHeight = containerHeight,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            color = dividerColor,
            thickness = dividerThickness,
            modifier = Modifier.fillMaxWidth().padding(horizontal = dividerHorizontalInset),
        )
    }
}

/**
 * Renders one floating header with a magenta divider above four plain text rows.
 */
@Composable
private fun FloatingStickyHeaderPreview() {
    AppTheme {
        Column(
            modifier = Modifier.padding(vertical = Space.s16),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            LazyColumn {
                floatingStickyHeader(
                    containerHeight = Space.s8,
                    dividerColor = Color.Magenta,
                    content = {
                        Icon(Icons.Default.KeyboardArrowUp, contentDescription = null, tint = Color.Gray)
                    }
                )
                // The rows give the list content to scroll beneath the sticky header.
                items(count = 4) {
                    Row(horizontalArrangement = Arrangement.Start, modifier = Modifier.fillMaxWidth()) {
                        Text("What a wonderful time!")
                    }
                }
            }
        }
    }
}
