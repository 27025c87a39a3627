/*
 * Previews a filled red closed spline built from four points. The points are in unit coordinates
 * and are scaled to the canvas, then passed through createSplineLoop and createPathFromSpline.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(showBackground = true)
private fun BezierUtilsPreview() {
    Canvas(Modifier.fillMaxSize()) {
        val unitPoints = listOf(
            Offset(0.2f, 0.3f),
            Offset(0.6f, 0.2f),
            Offset(0.8f, 0.8f),
            Offset(0.2f, 0.6f),
        )
        // Scaling by the shorter canvas side keeps the shape inside a square, so it is not
        // stretched on non-square canvases.
        val scaledPoints = unitPoints.map { it * size.minDimension }
        val splinePoints = BezierUtils.createSplineLoop(scaledPoints)
        val path = BezierUtils.createPathFromSpline(splinePoints, true)

        drawPath(path, Color.Red, style = Fill)
    }
}
