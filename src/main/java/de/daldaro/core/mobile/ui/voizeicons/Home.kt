/*
 * Defines the filled home glyph as an extension property on DaldaroIcons, built once from vector
 * path commands and then served from a file-private cache. The getter checks the cache first. Only
 * on a miss does it run ImageVector.Builder with one filled outline, which traces the roof, the
 * walls and a door notch cut into the bottom edge, and then it stores and returns the result. A
 * private preview composable reads the same property so the icon can be inspected in the IDE
 * preview.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

// Built on first access and cached afterwards.
private var homeIcon: ImageVector? = null

/**
 * Every read after the first returns the same ImageVector instance, because the builder runs only
 * while the cache field is null.
 */
public val DaldaroIcons.Home: ImageVector
    get() {
        // Copying the mutable top-level field into a local lets the null check smart-cast the
        // value, which Kotlin does not allow on the var itself.
        val iconVal = homeIcon
        if (iconVal != null) {
            return iconVal
        }
        // Viewport and default size are both 24, so one path unit maps to 1 dp at the default
        // size; drawn at 48 dp, each unit becomes 2 dp.
        homeIcon =
        ImageVector.Builder(
            name = "Home",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so only the fill paints the shape; the line width, cap, join and
            // miter settings have no visible effect.
            path(
                fill = SolidColor(
                    Color(
                        0xFF000000
                    )
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Starts at the tip of the right eave, runs down the right wall, along the bottom
                // with the door notch, up the left wall and over the roof, then back to this
                // point.
                moveTo(x = 21.995f, y = 11.983f)
                curveTo(
                    x1 = 21.995f,
                    y1 = 12.608f,
                    x2 = 21.474f,
                    y2 = 13.098f,
                    x3 = 20.883f,
                    y3 = 13.098f
                )
                // The eave ends at x 20.883 and the wall steps in to x 19.772, so the roof
                // overhangs by about 1.1 units; the left side mirrors this with 3.113 to 4.221.
                horizontalLineTo(x = 19.772f)
                lineTo(x = 19.796f, y = 18.661f)
                curveTo(
                    x1 = 19.796f,
                    y1 = 18.755f,
                    x2 = 19.789f,
                    y2 = 18.848f,
                    x3 = 19.779f,
                    y3 = 18.942f
                )
                verticalLineTo(y = 19.505f)
                curveTo(
                    x1 = 19.779f,
                    y1 = 20.272f,
                    x2 = 19.157f,
                    y2 = 20.894f,
                    x3 = 18.39f,
                    y3 = 20.894f
                )
                horizontalLineTo(x = 17.834f)
                curveTo(
                    x1 = 17.796f,
                    y1 = 20.894f,
                    x2 = 17.758f,
                    y2 = 20.894f,
                    x3 = 17.72f,
                    y3 = 20.89f
                )
                curveTo(
                    x1 = 17.671f,
                    y1 = 20.894f,
                    x2 = 17.622f,
                    y2 = 20.894f,
                    x3 = 17.574f,
                    y3 = 20.894f
                )
                lineTo(x = 16.445f, y = 20.89f)
                horizontalLineTo(x = 15.612f)
                curveTo(
                    x1 = 14.844f,
                    y1 = 20.89f,
                    x2 = 14.223f,
                    y2 = 20.269f,
                    x3 = 14.223f,
                    y3 = 19.501f
                )
                verticalLineTo(y = 18.668f)
                // The door is part of this same outline rather than a separate subpath, so it
                // stays open at the bottom edge. It spans x 9.778 to 14.223, about 4.4 units wide,
                // and rises to y 15.334 with rounded top corners.
                verticalLineTo(y = 16.445f)
                curveTo(
                    x1 = 14.223f,
                    y1 = 15.831f,
                    x2 = 13.726f,
                    y2 = 15.334f,
                    x3 = 13.111f,
                    y3 = 15.334f
                )
                horizontalLineTo(x = 10.889f)
                curveTo(
                    x1 = 10.274f,
                    y1 = 15.334f,
                    x2 = 9.778f,
                    y2 = 15.831f,
                    x3 = 9.778f,
                    y3 = 16.445f
                )
                verticalLineTo(y = 18.668f)
                verticalLineTo(y = 19.501f)
                curveTo(
                    x1 = 9.778f,
                    y1 = 20.269f,
                    x2 = 9.156f,
                    y2 = 20.89f,
                    x3 = 8.388f,
                    y3 = 20.89f
                )
                horizontalLineTo(x = 7.555f)
                horizontalLineTo(x = 6.447f)
                curveTo(
                    x1 = 6.395f,
                    y1 = 20.89f,
                    x2 = 6.343f,
                    y2 = 20.887f,
                    x3 = 6.291f,
                    y3 = 20.884f
                )
                curveTo(
                    x1 = 6.249f,
                    y1 = 20.887f,
                    x2 = 6.208f,
                    y2 = 20.89f,
                    x3 = 6.166f,
                    y3 = 20.89f
                )
                horizontalLineTo(x = 5.61f)
                curveTo(
                    x1 = 4.843f,
                    y1 = 20.89f,
                    x2 = 4.221f,
                    y2 = 20.269f,
                    x3 = 4.221f,
                    y3 = 19.501f
                )
                verticalLineTo(y = 15.612f)
                curveTo(
                    x1 = 4.221f,
                    y1 = 15.581f,
                    x2 = 4.221f,
                    y2 = 15.546f,
                    x3 = 4.225f,
                    y3 = 15.515f
                )
                verticalLineTo(y = 13.094f)
                horizontalLineTo(x = 3.113f)
                curveTo(
                    x1 = 2.488f,
                    y1 = 13.094f,
                    x2 = 2.002f,
                    y2 = 12.608f,
                    x3 = 2.002f,
                    y3 = 11.979f
                )
                curveTo(
                    x1 = 2.002f,
                    y1 = 11.667f,
                    x2 = 2.106f,
                    y2 = 11.389f,
                    x3 = 2.349f,
                    y3 = 11.146f
                )
                // Straight left roof edge up toward the peak, which the next two curves round off
                // before the right roof edge descends.
                lineTo(x = 11.25f, y = 3.388f)
                curveTo(
                    x1 = 11.493f,
                    y1 = 3.145f,
                    x2 = 11.771f,
                    y2 = 3.11f,
                    x3 = 12.014f,
                    y3 = 3.11f
                )
                curveTo(
                    x1 = 12.257f,
                    y1 = 3.11f,
                    x2 = 12.535f,
                    y2 = 3.179f,
                    x3 = 12.743f,
                    y3 = 3.353f
                )
                lineTo(x = 21.613f, y = 11.149f)
                curveTo(
                    x1 = 21.891f,
                    y1 = 11.392f,
                    x2 = 22.029f,
                    y2 = 11.67f,
                    x3 = 21.995f,
                    y3 = 11.983f
                )
                // The last curve already ends on the starting point (21.995, 11.983), so the
                // closing segment has zero length.
                close()
            }
        }.build()

        // The non-null assertion depends on the assignment just above having stored the freshly
        // built vector.
        return homeIcon!!
    }

/**
 * Private and used only by tooling; rendering it reads the extension property and so fills the
 * cache within that process.
 */
@Preview(name = "Home")
@Composable
private fun HomePreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // With a null contentDescription, accessibility services treat the image as decorative.
        Image(
            imageVector = DaldaroIcons.Home,
            contentDescription = null,
        )
    }
}
