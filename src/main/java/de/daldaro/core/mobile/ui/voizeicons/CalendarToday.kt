/*
 * Defines the CalendarToday icon as a lazily built Compose vector on DaldaroIcons, drawn in a 24
 * by 24 viewport from one black path of three closed subpaths, plus a private preview that shows
 * it. The getter reads the file-level cache, builds the ImageVector only when the cache is empty,
 * stores it and returns the stored instance on later reads.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the vector built on the first read of DaldaroIcons.CalendarToday; null until then.
 */
private var _CalendarToday: ImageVector? = null 

public val DaldaroIcons.CalendarToday: ImageVector
    get() {
        // Reading the cache into a local lets Kotlin smart-cast it to a non-null ImageVector,
        // which a mutable top-level var does not allow.
        val current = _CalendarToday 
        if (current != null) {
            return current
        }
        // Default size equals the viewport, so one path unit maps to one dp when the icon is shown
        // at its natural 24 dp.
        val built = ImageVector.Builder(name = "CalendarToday", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // NonZero fill makes the two inner rectangles, traced in the opposite turn to the
            // outer outline, cut holes instead of adding area.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer outline: a rounded body from x 3.9 to 20.1 and y 4.8 to 21 with two tabs
                // rising to y 3, traced clockwise on screen (up the left side, back along the
                // bottom).
                moveTo(5.7f, 21.0f)
                curveTo(5.205f, 21.0f, 4.781f, 20.824f, 4.429f, 20.471f)
                curveTo(4.076f, 20.119f, 3.9f, 19.695f, 3.9f, 19.2f)
                verticalLineTo(6.6f)
                curveTo(3.9f, 6.105f, 4.076f, 5.681f, 4.429f, 5.329f)
                curveTo(4.781f, 4.976f, 5.205f, 4.8f, 5.7f, 4.8f)
                horizontalLineTo(6.6f)
                verticalLineTo(3.9f)
                curveTo(6.6f, 3.645f, 6.686f, 3.431f, 6.859f, 3.259f)
                curveTo(7.031f, 3.086f, 7.245f, 3.0f, 7.5f, 3.0f)
                curveTo(7.755f, 3.0f, 7.969f, 3.086f, 8.141f, 3.259f)
                curveTo(8.314f, 3.431f, 8.4f, 3.645f, 8.4f, 3.9f)
                verticalLineTo(4.8f)
                horizontalLineTo(15.6f)
                verticalLineTo(3.9f)
                curveTo(15.6f, 3.645f, 15.686f, 3.431f, 15.859f, 3.259f)
                curveTo(16.031f, 3.086f, 16.245f, 3.0f, 16.5f, 3.0f)
                curveTo(16.755f, 3.0f, 16.969f, 3.086f, 17.141f, 3.259f)
                curveTo(17.314f, 3.431f, 17.4f, 3.645f, 17.4f, 3.9f)
                verticalLineTo(4.8f)
                horizontalLineTo(18.3f)
                curveTo(18.795f, 4.8f, 19.219f, 4.976f, 19.571f, 5.329f)
                curveTo(19.924f, 5.681f, 20.1f, 6.105f, 20.1f, 6.6f)
                verticalLineTo(19.2f)
                curveTo(20.1f, 19.695f, 19.924f, 20.119f, 19.571f, 20.471f)
                curveTo(19.219f, 20.824f, 18.795f, 21.0f, 18.3f, 21.0f)
                horizontalLineTo(5.7f)
                close()
                // Lower cutout from y 10.2 to 19.2, traced counterclockwise, so its winding
                // cancels the outline and leaves a frame 1.8 wide (5.7 minus 3.9) at the sides and
                // bottom.
                moveTo(5.7f, 19.2f)
                horizontalLineTo(18.3f)
                verticalLineTo(10.2f)
                horizontalLineTo(5.7f)
                verticalLineTo(19.2f)
                close()
                // Upper cutout from y 6.6 to 8.4; the band between 8.4 and 10.2 is in neither
                // cutout and stays filled as a solid bar across the body.
                moveTo(5.7f, 8.4f)
                horizontalLineTo(18.3f)
                verticalLineTo(6.6f)
                horizontalLineTo(5.7f)
                verticalLineTo(8.4f)
                close()
            }
        }.build()
        // Stored before returning so later reads skip the rebuild and get this same instance.
        _CalendarToday = built
        return built
    }

@Preview()
@Composable
private fun CalendarTodayPreview() {
    // The 12 dp padding keeps the 24 dp icon off the preview edge; a null contentDescription sets
    // no accessibility label.
    androidx.compose.foundation.layout.Box(modifier = androidx.compose.ui.Modifier.padding(12.dp)) {
        androidx.compose.foundation.Image(imageVector = DaldaroIcons.CalendarToday, contentDescription = null)
    }
}
