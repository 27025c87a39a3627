/*
 * Draws a dashed outline of a shape on top of a composable's content. The color overload wraps the
 * color in a SolidColor brush and delegates to the brush overload. That overload builds the
 * shape's outline at the current draw size and layout direction, converts the dp lengths to
 * pixels, and strokes the outline with a dash path effect.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp = 2.dp,
    dashLength: Dp = 4.dp,
    gapLength: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round,
): Modifier = dashedBorder(
    brush = SolidColor(color),
    shape = shape,
    strokeWidth = strokeWidth,
    dashLength = dashLength,
    gapLength = gapLength,
    cap = cap,
)

public fun Modifier.dashedBorder(
    brush: Brush,
    shape: Shape,
    strokeWidth: Dp = 2.dp,
    dashLength: Dp = 4.dp,
    gapLength: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round,
): Modifier = drawWithContent {
    // The outline is rebuilt on every draw pass from the current size, so the border follows
    // resizes.
    val outline = shape.createOutline(this.size, this.layoutDirection, this)
    val strokePx = strokeWidth.toPx()
    val strokeLength = dashLength.toPx()
    val gapLength = gapLength.toPx()
    // The intervals alternate dash and gap. At density 2 the defaults give 8px of dash, then 8px
    // of gap, repeating. A phase of 0 starts with a dash.
    val pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(strokeLength, gapLength), phase = 0f)
    // Content is drawn first so the stroke paints over it.
    drawContent()
    drawOutline(
        outline = outline,
        brush = brush,
        style = Stroke(width = strokePx, cap = cap, pathEffect = pathEffect),
    )
}
