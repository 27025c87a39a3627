package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.sin
import kotlin.math.tan

// Preview function for the indicator on the end side
@Composable
private fun MessageBoxShapeEndPreview() = AppTheme {
    Box(
        modifier =
            Modifier
                .size(200.dp, 80.dp)
                .background(
                    color = Color.LightGray,
                    shape =
                        MessageBoxShape(
                            cornerSize = CornerSize(12.dp),
                            indicatorPosition = MessageBoxShape.IndicatorPosition.End,
                        ),
                ),
    )
}

// Preview function for the indicator on the start side
@Composable
private fun MessageBoxShapeStartPreview() = AppTheme {
    Box(
        modifier =
            Modifier
                .size(200.dp, 80.dp)
                .background(
                    color = Color.LightGray,
                    shape =
                        MessageBoxShape(
                            cornerSize = CornerSize(12.dp),
                            indicatorPosition = MessageBoxShape.IndicatorPosition.Start,
                        ),
                ),
    )
}

/**
 * atan2 returns radians, while Path.arcTo takes degrees.
 */
private const val RAD_TO_DEG = 180f / PI.toFloat()

/**
 * Creates a chat bubble path with the indicator joined to the body by rounded arcs.
 *
 * @param path The path to write the shape to.
 * @param size The size of the layout.
 * @param indicatorWidth The width (thickness) of the indicator triangle.
 * @param indicatorHeight The vertical length (height) of the indicator triangle.
 * @param indicatorInnerCornerRadius The radius of the smooth inner elbow.
 * @param indicatorOuterCornerRadius The radius of the smooth outer elbow.
 * @param cornerRadius The radius for the main corners.
 * @param isLeft True if the shape is on the left side.
 */
internal fun createChatBoxPath(
    path: Path,
    size: Size,
    indicatorWidth: Float,
    indicatorHeight: Float,
    @Suppress("SameParameterValue") indicatorInnerCornerRadius: Float,
    indicatorOuterCornerRadius: Float,
    cornerRadius: Float,
    isLeft: Boolean,
) {
    path.rewind()
    // Only one of these two insets is nonzero. The body is shrunk by indicatorWidth on the
    // indicator's side, and that strip holds the triangle.
    @Suppress("LocalVariableName") val `_indicatorWidth` = if (isLeft) 0f else indicatorWidth
    @Suppress("LocalVariableName") val `_topIndicatorWidth` = if (isLeft) indicatorWidth else 0f
    val bodyRect =
        Rect(
            topLeft = Offset(`_topIndicatorWidth`, 0f),
            bottomRight = Offset(size.width - `_indicatorWidth`, size.height),
        )
    // Every arcTo below uses forceMoveTo = false, so the straight edges between arcs are the
    // implied connecting lines. Both branches trace the outline clockwise on screen. Both keep the
    // indicator's top edge flush with the body top, with no corner there.
    if (isLeft) {
        path.moveTo(bodyRect.left, bodyRect.top)
        drawCorner(path, RectCorner.TOP_RIGHT, cornerRadius, bodyRect)
        drawCorner(path, RectCorner.BOTTOM_RIGHT, cornerRadius, bodyRect)
        drawCorner(path, RectCorner.BOTTOM_LEFT, cornerRadius, bodyRect)
        // This rounds the inner elbow where the body's left edge meets the slanted edge at
        // (bodyRect.left, indicatorHeight). The next call rounds the tip at the origin.
        drawRoundedArc(
            path =
                path,
            start = bodyRect.bottomLeft,
            corner = Offset(bodyRect.left, indicatorHeight),
            end =
                Offset(0f, 0f),
            radius = indicatorInnerCornerRadius,
        )

        drawRoundedArc(
            path =
                path,
            start = Offset(bodyRect.left, indicatorHeight),
            corner = Offset(0f, 0f),
            end =
                bodyRect.topLeft,
            radius = indicatorOuterCornerRadius,
        )
    } else {
        path.moveTo(bodyRect.right, indicatorHeight)
        drawCorner(path, RectCorner.BOTTOM_RIGHT, cornerRadius, bodyRect)
        drawCorner(path, RectCorner.BOTTOM_LEFT, cornerRadius, bodyRect)
        drawCorner(path, RectCorner.TOP_LEFT, cornerRadius, bodyRect)

        // This mirrors the left branch in reverse order: the tip at (size.width, 0) first, then
        // the inner elbow.
        drawRoundedArc(
            path =
                path,
            start = bodyRect.topRight,
            corner = Offset(size.width, 0f),
            end =
                Offset(bodyRect.right, indicatorHeight),
            radius = indicatorOuterCornerRadius,
        )
        drawRoundedArc(
            path =
                path,
            start = Offset(size.width, 0f),
            corner = Offset(bodyRect.right, indicatorHeight),
            end =
                bodyRect.bottomRight,
            radius = indicatorInnerCornerRadius,
        )
    }
    path.close()
}

/**
 * Helper function to draw a single corner of the rectangle.
 */
private fun drawCorner(
    path: Path,
    corner: RectCorner,
    cornerRadius: Float,
    bounds: Rect,
) {
    // Angles run clockwise from the positive x axis, with y pointing down. Each corner therefore
    // sweeps +90 degrees clockwise, so the drawCorner calls must follow clockwise order. The
    // centres cross if cornerRadius exceeds half the body's width or height.
    val startAngle =
        when (corner) {
            RectCorner.TOP_LEFT -> 180f
            RectCorner.TOP_RIGHT -> 270f
            RectCorner.BOTTOM_RIGHT -> 0f
            RectCorner.BOTTOM_LEFT -> 90f
        }

    val cornerCenter =
        when (corner) {
            RectCorner.TOP_LEFT ->
                Offset(bounds.left + cornerRadius, bounds.top + cornerRadius)

            RectCorner.TOP_RIGHT ->
                Offset(bounds.right - cornerRadius, bounds.top + cornerRadius)

            RectCorner.BOTTOM_RIGHT ->
                Offset(bounds.right - cornerRadius, bounds.bottom - cornerRadius)

            RectCorner.BOTTOM_LEFT ->
                Offset(bounds.left + cornerRadius, bounds.bottom - cornerRadius)
        }

    path.arcTo(
        rect = Rect(center = cornerCenter, radius = cornerRadius),
        startAngleDegrees = startAngle,
        sweepAngleDegrees = 90f,
        forceMoveTo = false,
    )
}

/**
 * Helper function to draw a smooth arc that connects three points.
 */
private fun drawRoundedArc(
    path: Path,
    start: Offset,
    corner: Offset,
    end: Offset,
    radius: Float,
) {
    // This builds a fillet between the lines corner→start and corner→end. With a 16x16 indicator
    // at density 1, the tip angle is 45 degrees. A radius of 4 then gives tangentDist 4/tan(22.5°)
    // ≈ 9.66 and distToCenter 4/sin(22.5°) ≈ 10.45. If start or end equals corner, or the lines
    // are collinear, the divisions yield NaN or infinity.
    val a = (start - corner).normalize()
    val b = (end - corner).normalize()

    // 1. Find the angle (theta) between the two corner lines
    val angle = acos((a.x * b.x + a.y * b.y).coerceIn(-1f, 1f))

    // 2. Find the bisector vector (a + b).
    val c = (a + b).normalize()

    // 3. Calculate the center of the arc circle.
    val distToCenter = radius / sin(angle / 2f)
    val arcCenter = corner + c * distToCenter

    // 4. Calculate the tangent points.
    val tangentDist = radius / tan(angle / 2f)
    val startTangentPoint = corner + a * tangentDist
    val endTangentPoint = corner + b * tangentDist

    // 5. Find the start and end angles of the arc.
    val startAngle =
        atan2(
            startTangentPoint.y - arcCenter.y,
            startTangentPoint.x - arcCenter.x,
        ) * RAD_TO_DEG
    // End angle is needed for sweep angle calculation
    val endAngle = atan2(endTangentPoint.y - arcCenter.y, endTangentPoint.x - arcCenter.x) * RAD_TO_DEG

    // 6. Calculate the sweep angle.
    val cross2 = a.x * b.y - a.y * b.x
    var sweepAngle = endAngle - startAngle

    // The sign of the cross product gives the turn direction. Wrapping the sweep into the matching
    // signed range keeps the arc bending with the path, instead of looping round the far side of
    // the circle.
    if (cross2 < 0) { // Clockwise sweep
        if (sweepAngle < 0) {
            sweepAngle += 360f
        }
    } else { // Counter-clockwise sweep
        if (sweepAngle > 0) {
            sweepAngle -= 360f
        }
    }

    // 7. Draw the arc.
    path.arcTo(
        rect = Rect(center = arcCenter, radius = radius),
        startAngleDegrees = startAngle,
        sweepAngleDegrees = sweepAngle,
        forceMoveTo = false,
    )
}

/** Normalizes a vector to a length of 1. */
private fun Offset.normalize(): Offset = this / getDistance()
