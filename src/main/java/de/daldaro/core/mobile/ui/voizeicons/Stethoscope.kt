/*
 * Defines a 24×24 dp vector icon as an extension property on DaldaroIcons, built with
 * ImageVector.Builder from a single filled path. The first read of the property constructs the
 * vector and stores it in a file-private variable, and later reads return that same instance. A
 * private preview composable renders the icon for design-time inspection.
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
 * Holds the built vector once the getter has run and is null before that; being file-private, only
 * the getter below writes it.
 */
private var stethoscopeCache: ImageVector? = null

public val DaldaroIcons.Stethoscope: ImageVector
    get() {
        // Repeat reads return the stored vector instead of rebuilding the path on each access.
        if (stethoscopeCache != null) {
            return stethoscopeCache!!
        }
        // The viewport matches the default size, so one path unit is one dp at 24 dp; drawn at 48
        // dp, each unit scales to 2 dp.
        stethoscopeCache = Builder(
            name = "Stethoscope",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Opaque black fill with a null stroke, so the stroke width, cap, join and miter
            // settings have no visible effect. NonZero matters here because the second subpath
            // winds opposite to the part of the first that surrounds it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The first subpath traces the whole outer outline and closes back at this start
                // point.
                moveTo(x = 3.0f, y = 4.588f)
                curveTo(x1 = 3.0f, y1 = 3.711f, x2 = 3.711f, y2 = 3.0f, x3 = 4.588f, y3 = 3.0f)
                horizontalLineTo(x = 6.176f)
                curveTo(x1 = 6.762f, y1 = 3.0f, x2 = 7.235f, y2 = 3.473f, x3 = 7.235f, y3 = 4.059f)
                curveTo(x1 = 7.235f, y1 = 4.644f, x2 = 6.762f, y2 = 5.118f, x3 = 6.176f, y3 = 5.118f)
                horizontalLineTo(x = 5.118f)
                verticalLineTo(y = 9.353f)
                curveTo(x1 = 5.118f, y1 = 11.107f, x2 = 6.54f, y2 = 12.529f, x3 = 8.294f, y3 = 12.529f)
                curveTo(x1 = 10.048f, y1 = 12.529f, x2 = 11.471f, y2 = 11.107f, x3 = 11.471f, y3 = 9.353f)
                verticalLineTo(y = 5.118f)
                horizontalLineTo(x = 10.412f)
                curveTo(x1 = 9.826f, y1 = 5.118f, x2 = 9.353f, y2 = 4.644f, x3 = 9.353f, y3 = 4.059f)
                curveTo(x1 = 9.353f, y1 = 3.473f, x2 = 9.826f, y2 = 3.0f, x3 = 10.412f, y3 = 3.0f)
                horizontalLineTo(x = 12.0f)
                curveTo(x1 = 12.877f, y1 = 3.0f, x2 = 13.588f, y2 = 3.711f, x3 = 13.588f, y3 = 4.588f)
                verticalLineTo(y = 9.353f)
                curveTo(x1 = 13.588f, y1 = 11.914f, x2 = 11.768f, y2 = 14.052f, x3 = 9.353f, y3 = 14.541f)
                verticalLineTo(y = 15.177f)
                curveTo(x1 = 9.353f, y1 = 17.225f, x2 = 11.011f, y2 = 18.882f, x3 = 13.059f, y3 = 18.882f)
                curveTo(x1 = 15.107f, y1 = 18.882f, x2 = 16.765f, y2 = 17.225f, x3 = 16.765f, y3 = 15.177f)
                verticalLineTo(y = 12.347f)
                // These four curves run around a circle centred at (17.823, 9.353) with radius
                // about 3.177 (21.0 − 17.823), passing left, top and right on screen, which is
                // clockwise.
                curveTo(x1 = 15.531f, y1 = 11.911f, x2 = 14.647f, y2 = 10.736f, x3 = 14.647f, y3 = 9.353f)
                curveTo(x1 = 14.647f, y1 = 7.599f, x2 = 16.07f, y2 = 6.176f, x3 = 17.823f, y3 = 6.176f)
                curveTo(x1 = 19.577f, y1 = 6.176f, x2 = 21.0f, y2 = 7.599f, x3 = 21.0f, y3 = 9.353f)
                curveTo(x1 = 21.0f, y1 = 10.736f, x2 = 20.117f, y2 = 11.914f, x3 = 18.882f, y3 = 12.347f)
                verticalLineTo(y = 15.177f)
                curveTo(x1 = 18.882f, y1 = 18.393f, x2 = 16.275f, y2 = 21.0f, x3 = 13.059f, y3 = 21.0f)
                curveTo(x1 = 9.843f, y1 = 21.0f, x2 = 7.235f, y2 = 18.393f, x3 = 7.235f, y3 = 15.177f)
                verticalLineTo(y = 14.541f)
                curveTo(x1 = 4.82f, y1 = 14.052f, x2 = 3.0f, y2 = 11.914f, x3 = 3.0f, y3 = 9.353f)
                verticalLineTo(y = 4.588f)
                close()
                // The second subpath is a circle on the same centre with radius 1.059 (18.882 −
                // 17.823), traced bottom, right, top, left, which is counterclockwise. Its winding
                // cancels the outer circle's, so under NonZero its interior sums to zero and
                // renders as a hole, leaving a ring about 2.118 units wide.
                moveTo(x = 17.823f, y = 10.412f)
                curveTo(x1 = 18.409f, y1 = 10.412f, x2 = 18.882f, y2 = 9.939f, x3 = 18.882f, y3 = 9.353f)
                curveTo(x1 = 18.882f, y1 = 8.767f, x2 = 18.409f, y2 = 8.294f, x3 = 17.823f, y3 = 8.294f)
                curveTo(x1 = 17.238f, y1 = 8.294f, x2 = 16.765f, y2 = 8.767f, x3 = 16.765f, y3 = 9.353f)
                curveTo(x1 = 16.765f, y1 = 9.939f, x2 = 17.238f, y2 = 10.412f, x3 = 17.823f, y3 = 10.412f)
                close()
            }
        }.build()

        // Non-null here because the field was assigned just above.
        return stethoscopeCache!!
    }

@Preview
@Composable
private fun StethoscopePreview() {
    // Padding keeps the icon off the preview edge; the null contentDescription attaches no
    // accessibility label.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.Stethoscope, contentDescription = null)
    }
}
