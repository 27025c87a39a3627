/*
 * Places a popup so that the alignment point of its content coincides with the same alignment
 * point of the anchor, then shifts it by a fixed offset whose x mirrors in right-to-left layouts.
 */
package de.daldaro.sdk.components

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Positions the popup body offset by the given value relative to the anchor.
 */
class CustomPositionProvider(
    private val alignment: Alignment,
    private var offset: IntOffset,
) : PopupPositionProvider {
    /**
     * Calculate the position of the popup based on the alignment and offset.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        var calculatedPosition = IntOffset.Zero
        // Aligning a zero-size box within a size yields the alignment point itself, e.g. Center in
        // an 80x40 anchor gives (40,20), and in a 60x20 popup (30,10).
        val anchorAlignment =
            alignment.align(
                IntSize.Zero,
                IntSize(anchorBounds.width, anchorBounds.height),
                layoutDirection,
            )
        val contentAlignment =
            alignment.align(
                IntSize.Zero,
                popupContentSize,
                layoutDirection,
            )
        calculatedPosition += IntOffset(anchorBounds.left, anchorBounds.top)
        calculatedPosition += anchorAlignment
        calculatedPosition -= IntOffset(contentAlignment.x, contentAlignment.y)

        // With the anchor at (100,200) that yields (110,210); offset (8,4) then gives (118,214),
        // or (102,214) right-to-left.
        val direction = if (layoutDirection == LayoutDirection.Ltr) 1 else -1
        val finalOffset = IntOffset(offset.x * direction, offset.y)
        calculatedPosition += finalOffset

        return calculatedPosition
    }
}
