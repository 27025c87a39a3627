/*
 * Adds a Compose modifier that paints a tree connector behind its content. treeLine keeps the
 * styling values and hands them to drawTreeLine inside drawBehind, so the line is redrawn with the
 * element's current size. drawTreeLine builds one Path and strokes it with round caps.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws a 90-degree corner line (L-shape) for a tree structure.
 */
fun Modifier.treeLine(
    isLastItem: Boolean,
    lineColor: Color,
    lineThicknessPx: Float,
    lineIndentPx: Float,
    verticalLinePaddingPx: Float,
    cornerRadiusPx: Float,
): Modifier = drawBehind {
    // drawBehind runs on every draw pass, so the path is rebuilt from the current size each time.
    drawTreeLine(
        verticalLinePaddingPx = verticalLinePaddingPx,
        lineIndentPx = lineIndentPx,
        lineColor = lineColor,
        lineThicknessPx = lineThicknessPx,
        cornerRadiusPx = cornerRadiusPx,
        isLastItem = isLastItem,
    )
}

/**
 * Draws a vertical run down to just above the row center, a rounded bend and a horizontal arm;
 * items that are not last also get a separate vertical line.
 */
private fun DrawScope.drawTreeLine(
    verticalLinePaddingPx: Float,
    lineIndentPx: Float,
    lineColor: Color,
    lineThicknessPx: Float,
    cornerRadiusPx: Float,
    isLastItem: Boolean,
) {
    val padding = verticalLinePaddingPx
    // The padding doubles as the x position of the vertical line and the bend.
    val cornerX = padding
    // The connector sits 9 px below the true middle; for example, a height of 40 gives 29.
    val verticalCenterY =
        size.height / 2 + 9f

    val path = Path().apply {
        // Vertical line top part
        moveTo(cornerX, 0f)
        lineTo(cornerX, verticalCenterY - cornerRadiusPx)

        // The control point sits at the corner itself, so the curve turns from vertical to
        // horizontal; with radius 4 and height 40 it runs from y 25 to x padding+4 at y 29.
        quadraticTo(
            x1 = cornerX,
            y1 = verticalCenterY,
            x2 = cornerX + cornerRadiusPx,
            y2 = verticalCenterY,
        )

        // Horizontal line to the text
        lineTo(cornerX + lineIndentPx, verticalCenterY)

        // Vertical line bottom part
        if (!isLastItem) {
            // This starts a new subpath at y 0 and runs to twice verticalCenterY, which is 58 for
            // a height of 40.
            moveTo(cornerX, verticalCenterY - (verticalCenterY))
            lineTo(cornerX, verticalCenterY + (verticalCenterY))
        }
    }

    drawPath(
        path = path,
        color = lineColor,
        style = Stroke(
            width = lineThicknessPx,
            cap = StrokeCap.Round,
        ),
    )
}
