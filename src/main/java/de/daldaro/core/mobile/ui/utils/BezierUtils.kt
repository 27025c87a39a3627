/*
 * Turns a list of points into a closed smooth cubic spline, then into a Compose Path.
 * createSplineLoop gives each point in and out control points, and createPathFromSpline joins
 * consecutive frames with cubic segments. A caller-supplied path can be reused, since it is
 * rewound first.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path

/**
 * Utilities to create paths from bezier splines.
 */
object BezierUtils {
    /**
     * The control point distance is this fraction of the distance to the neighbouring point.
     */
    const val DefaultWeight = 0.3333f

    data class SplineKeyFrame(val basePosition: Offset, val inControlPoint: Offset, val outControlPoint: Offset)

    fun createSplineLoop(points: List<Offset>, controlPointWeight: Float = DefaultWeight): List<SplineKeyFrame> {
        if (points.size <= 1)
            return emptyList()
        return List(points.size) { i ->
            val pos = points[i]
            // mod instead of % keeps the index non-negative, so for i = 0 the previous point is
            // the last one and the list wraps around.
            val prevPos = points[(i - 1).mod(points.size)]
            val nextPos = points[(i + 1) % points.size]
            // The tangent at each point is parallel to the chord from its previous to its next
            // neighbour.
            val dirLine = (nextPos - prevPos).normalized()
            val inDistance = (pos - prevPos).getDistance()
            val outDistance = (nextPos - pos).getDistance()

            // For prev (0,0), pos (1,0), next (2,0) and weight 0.3333, the in control point is
            // (0.6667,0) and the out control point is (1.3333,0).
            val inControlPoint = pos - dirLine * (inDistance * controlPointWeight)
            val outControlPoint = pos + dirLine * (outDistance * controlPointWeight)
            SplineKeyFrame(pos, inControlPoint, outControlPoint)
        }
    }

    /**
     * With zero or one frame the returned path is empty.
     */
    fun createPathFromSpline(keyFrames: List<SplineKeyFrame>, loop: Boolean = true, path: Path = Path()): Path {
        path.rewind()
        if (keyFrames.size <= 1)
            return path

        val firstFrame = keyFrames.first()
        path.moveTo(firstFrame.basePosition.x, firstFrame.basePosition.y)
        for (i in 0..keyFrames.size - 2) {
            val a = keyFrames[i]
            val b = keyFrames[i + 1]
            path.cubicTo(a.outControlPoint.x, a.outControlPoint.y, b.inControlPoint.x, b.inControlPoint.y, b.basePosition.x, b.basePosition.y)
        }

        if (loop) {
            val lastFrame = keyFrames.last()
            // When looping, a closing segment runs from the last frame back to the first, using
            // the last frame's out control point and the first frame's in control point.
            path.cubicTo(lastFrame.outControlPoint.x, lastFrame.outControlPoint.y, firstFrame.inControlPoint.x, firstFrame.inControlPoint.y, firstFrame.basePosition.x, firstFrame.basePosition.y)
        }

        return path
    }

    /**
     * The floor avoids division by zero. With two points, prev and next are the same point, so the
     * direction is zero and both control points sit on the base position.
     */
    private fun Offset.normalized() = this / getDistance().coerceAtLeast(1e-12f)
}
