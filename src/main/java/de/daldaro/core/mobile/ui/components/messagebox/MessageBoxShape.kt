package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * A chat bubble shape that can have an indicator on the start/end side.
 *
 * @property cornerSize The corner size of the bubble (excluding the indicator part).
 * @property indicatorWidth The width (thickness) of the indicator triangle.
 * @property indicatorHeight The vertical length (height) of the indicator triangle.
 * @property indicatorOuterCornerRadius The radius of the smooth outer elbow.
 * @property indicatorInnerCornerRadius The radius of the smooth inner elbow.
 * @property indicatorPosition The side where the indicator should be placed.
 */
class MessageBoxShape(
    val cornerSize: CornerSize,
    val indicatorWidth: Dp = 16.dp,
    val indicatorHeight: Dp = 16.dp,
    val indicatorOuterCornerRadius: Dp = 4.dp,
    val indicatorInnerCornerRadius: Dp = 4.dp,
    val indicatorPosition: IndicatorPosition = IndicatorPosition.Start,
) : Shape {

    /** Defines the placement of the message box indicator. */
    enum class IndicatorPosition {
        /** The indicator is on the start side of the message box (left side for LTR, right side for RTL). */
        Start,

        /** The indicator is on the end side of the message box (right side for LTR, left side for RTL). */
        End,

        /** The indicator is always on the absolute left side of the message box, regardless of layout direction. */
        AbsoluteLeft,

        /** The indicator is always on the absolute right side of the message box, regardless of layout direction. */
        AbsoluteRight,
    }

    /**
     * Runs for each size, direction and density. Every Dp value is turned into pixels here, before
     * any geometry is built.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val indicatorHeightPx = with(density) { indicatorHeight.toPx() }
        val indicatorWidthPx = with(density) { indicatorWidth.toPx() }
        // The corner size is resolved against the body alone, with the indicator strip taken off
        // the width. A percentage corner therefore follows the bubble, not the whole bounds.
        val cornerRadiusPx =
            with(density) { cornerSize.toPx(size.copy(width = size.width - indicatorWidthPx), this) }

        val indicatorInnerCornerRadiusPx = with(density) { indicatorInnerCornerRadius.toPx() }
        val indicatorOuterCornerRadiusPx = with(density) { indicatorOuterCornerRadius.toPx() }

        val chatBoxPath = Path()

        // Check if the indicator should be on the absolute left or right.
        // This determines the final geometry.
        val isIndicatorOnAbsoluteLeft =
            when (indicatorPosition) {
                // Start and End follow layoutDirection. For example, Start under Ltr and End under
                // Rtl both put the indicator on the left.
                IndicatorPosition.Start -> layoutDirection == LayoutDirection.Ltr
                IndicatorPosition.End -> layoutDirection == LayoutDirection.Rtl
                IndicatorPosition.AbsoluteLeft -> true
                IndicatorPosition.AbsoluteRight -> false
            }

        // The helper rewinds chatBoxPath first, so the path holds only this one outline.
        createChatBoxPath(
            chatBoxPath,
            size,
            indicatorWidthPx,
            indicatorHeightPx,
            indicatorInnerCornerRadiusPx,
            indicatorOuterCornerRadiusPx,
            cornerRadiusPx,
            isIndicatorOnAbsoluteLeft,
        )

        chatBoxPath.close()
        return Outline.Generic(chatBoxPath)
    }
}
