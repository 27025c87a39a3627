/*
 * Defines a 24×24 dp vector icon as an extension property on DaldaroIcons: one filled path made of
 * two closed subpaths. The vector is built on first read and kept in a file-private variable, so
 * later reads return the same ImageVector. A private preview composable shows the icon with
 * padding.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the getter first runs; afterwards it holds the vector that every later read returns.
 */
private var stopRecordingCache: ImageVector? = null

public val DaldaroIcons.StopRecording: ImageVector
    get() {
        // Returns the stored vector so the path is not rebuilt on repeat access.
        if (stopRecordingCache != null) {
            return stopRecordingCache!!
        }
        // A 24-unit viewport at 24 dp makes one path unit equal one dp at the default size.
        stopRecordingCache = Builder(
            name = "StopRecording",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Fill only, with a null stroke, so the stroke settings have no effect. The NonZero
            // rule, combined with the opposite winding of the two subpaths, is what hollows out
            // the middle.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Inner rounded square spanning 6.4 to 17.6 with corner radius 0.7 (7.1 − 6.4),
                // traced leftward along the top edge and then down the left edge, which is
                // counterclockwise on screen.
                moveTo(x = 17.6f, y = 7.1f)
                curveTo(x1 = 17.6f, y1 = 6.713f, x2 = 17.287f, y2 = 6.4f, x3 = 16.9f, y3 = 6.4f)
                horizontalLineTo(x = 7.1f)
                curveTo(x1 = 6.713f, y1 = 6.4f, x2 = 6.4f, y2 = 6.713f, x3 = 6.4f, y3 = 7.1f)
                verticalLineTo(y = 16.9f)
                curveTo(x1 = 6.4f, y1 = 17.287f, x2 = 6.713f, y2 = 17.6f, x3 = 7.1f, y3 = 17.6f)
                horizontalLineTo(x = 16.9f)
                curveTo(x1 = 17.287f, y1 = 17.6f, x2 = 17.6f, y2 = 17.287f, x3 = 17.6f, y3 = 16.9f)
                verticalLineTo(y = 7.1f)
                close()
                // Outer rounded square spanning 5.0 to 19.0 with corner radius 2.1 (7.1 − 5.0),
                // traced leftward along the bottom and then up the left edge, which is clockwise.
                // Inside the inner square the windings +1 and −1 sum to zero, so only a band 1.4
                // units wide (6.4 − 5.0) is filled.
                moveTo(x = 19.0f, y = 16.9f)
                curveTo(x1 = 19.0f, y1 = 18.06f, x2 = 18.06f, y2 = 19.0f, x3 = 16.9f, y3 = 19.0f)
                horizontalLineTo(x = 7.1f)
                curveTo(x1 = 5.94f, y1 = 19.0f, x2 = 5.0f, y2 = 18.06f, x3 = 5.0f, y3 = 16.9f)
                verticalLineTo(y = 7.1f)
                curveTo(x1 = 5.0f, y1 = 5.94f, x2 = 5.94f, y2 = 5.0f, x3 = 7.1f, y3 = 5.0f)
                horizontalLineTo(x = 16.9f)
                curveTo(x1 = 18.06f, y1 = 5.0f, x2 = 19.0f, y2 = 5.94f, x3 = 19.0f, y3 = 7.1f)
                verticalLineTo(y = 16.9f)
                close()
            }
        }.build()

        // Non-null since it was assigned just above.
        return stopRecordingCache!!
    }

@Preview
@Composable
private fun StopRecordingPreview() {
    // The 12 dp padding frames the icon in the preview; the null contentDescription means no
    // accessibility label.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.StopRecording, contentDescription = null)
    }
}
