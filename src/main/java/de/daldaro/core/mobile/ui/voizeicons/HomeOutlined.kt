/*
 * Defines the outlined home glyph on DaldaroIcons with the same build-once cache as its siblings:
 * the getter returns the stored ImageVector, or on the first read builds it and stores it. The
 * vector has two filled paths: an arch-shaped door band and a house ring made of an outer contour
 * with an inner contour inside it. The two contours run in opposite directions, so under the
 * default nonzero fill the inner one cancels the outer one. That leaves a wall of constant
 * thickness.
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
private var homeOutlinedIcon: ImageVector? = null

/**
 * Reads after the first return the cached instance; the builder runs only while the field is null.
 */
public val DaldaroIcons.HomeOutlined: ImageVector
    get() {
        // The local copy allows the smart cast that the mutable top-level var itself cannot get.
        val iconVal = homeOutlinedIcon
        if (iconVal != null) {
            return iconVal
        }
        // The 24-unit viewport matches the 24 dp default size, so one unit is 1 dp at that size.
        homeOutlinedIcon =
        ImageVector.Builder(
            name = "HomeOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // First path: the door, drawn as a closed band shaped like an upside-down U rather
            // than as an outline with a stroke.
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
                // At the start of a path the current point is the origin, so this relative move
                // lands on absolute (13.138, 20.569), the bottom of the door's right inner edge.
                moveToRelative(dx = 13.138f, dy = 20.569f)
                verticalLineTo(y = 16.135f)
                // Inner arch: two quarter curves of radius 1.138 around x 12 (13.138 - 12 = 1.138,
                // 16.135 - 14.997 = 1.138) carry the edge to the left inner side.
                curveTo(
                    x1 = 13.138f,
                    y1 = 15.507f,
                    x2 = 12.628f,
                    y2 = 14.997f,
                    x3 = 12.0f,
                    y3 = 14.997f
                )
                curveTo(
                    x1 = 11.372f,
                    y1 = 14.997f,
                    x2 = 10.862f,
                    y2 = 15.507f,
                    x3 = 10.862f,
                    y3 = 16.135f
                )
                verticalLineTo(y = 20.569f)
                // Rounded foot of the left leg, centred near (9.931, 20.569); the band is 10.862 -
                // 9.0 = 1.862 units wide.
                curveTo(
                    x1 = 10.862f,
                    y1 = 21.083f,
                    x2 = 10.445f,
                    y2 = 21.5f,
                    x3 = 9.931f,
                    y3 = 21.5f
                )
                curveTo(
                    x1 = 9.417f,
                    y1 = 21.5f,
                    x2 = 9.0f,
                    y2 = 21.083f,
                    x3 = 9.0f,
                    y3 = 20.569f
                )
                verticalLineTo(y = 16.135f)
                // Outer arch of radius 3 around x 12 (15 - 12 = 3), concentric with the inner arch
                // so the band keeps its 1.862 width over the top.
                curveTo(
                    x1 = 9.0f,
                    y1 = 14.478f,
                    x2 = 10.344f,
                    y2 = 13.134f,
                    x3 = 12.0f,
                    y3 = 13.134f
                )
                curveTo(
                    x1 = 13.656f,
                    y1 = 13.134f,
                    x2 = 15.0f,
                    y2 = 14.478f,
                    x3 = 15.0f,
                    y3 = 16.135f
                )
                verticalLineTo(y = 20.569f)
                curveTo(
                    x1 = 15.0f,
                    y1 = 21.083f,
                    x2 = 14.583f,
                    y2 = 21.5f,
                    x3 = 14.069f,
                    y3 = 21.5f
                )
                // The right foot's second curve returns exactly to the start point before the path
                // closes.
                curveTo(
                    x1 = 13.555f,
                    y1 = 21.5f,
                    x2 = 13.138f,
                    y2 = 21.083f,
                    x3 = 13.138f,
                    y3 = 20.569f
                )
                close()
            }

            // Second path: the house ring, made of an inner contour followed by an outer contour
            // in one path.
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
                // The inner contour starts on the right wall and goes up to the peak, down the
                // left side and back along the bottom.
                moveTo(x = 18.459f, y = 9.332f)
                curveTo(
                    x1 = 18.459f,
                    y1 = 9.253f,
                    x2 = 18.422f,
                    y2 = 9.179f,
                    x3 = 18.36f,
                    y3 = 9.132f
                )
                lineTo(x = 12.152f, y = 4.413f)
                curveTo(
                    x1 = 12.063f,
                    y1 = 4.346f,
                    x2 = 11.939f,
                    y2 = 4.345f,
                    x3 = 11.848f,
                    y3 = 4.414f
                )
                lineTo(x = 5.641f, y = 9.131f)
                lineTo(x = 5.64f, y = 9.132f)
                curveTo(
                    x1 = 5.578f,
                    y1 = 9.18f,
                    x2 = 5.541f,
                    y2 = 9.253f,
                    x3 = 5.541f,
                    y3 = 9.332f
                )
                // The wall thickness matches the door band: left 5.541 - 3.679 = 1.862, bottom
                // 21.5 - 19.638 = 1.862, right 20.321 - 18.459 = 1.862.
                verticalLineTo(y = 18.203f)
                curveTo(
                    x1 = 5.541f,
                    y1 = 18.996f,
                    x2 = 6.183f,
                    y2 = 19.638f,
                    x3 = 6.975f,
                    y3 = 19.638f
                )
                horizontalLineTo(x = 17.026f)
                curveTo(
                    x1 = 17.818f,
                    y1 = 19.637f,
                    x2 = 18.459f,
                    y2 = 18.996f,
                    x3 = 18.459f,
                    y3 = 18.203f
                )
                verticalLineTo(y = 9.332f)
                close()
                // The outer contour runs the opposite way round from the inner one, so the nonzero
                // fill leaves the inside unpainted instead of filling it solid.
                moveTo(
                    x = 20.321f,
                    y = 18.203f
                )
                curveTo(
                    x1 = 20.321f,
                    y1 = 20.024f,
                    x2 = 18.846f,
                    y2 = 21.5f,
                    x3 = 17.026f,
                    y3 = 21.5f
                )
                horizontalLineTo(x = 6.975f)
                curveTo(
                    x1 = 5.155f,
                    y1 = 21.5f,
                    x2 = 3.679f,
                    y2 = 20.024f,
                    x3 = 3.679f,
                    y3 = 18.203f
                )
                verticalLineTo(y = 9.332f)
                curveTo(
                    x1 = 3.679f,
                    y1 = 8.67f,
                    x2 = 3.988f,
                    y2 = 8.048f,
                    x3 = 4.515f,
                    y3 = 7.648f
                )
                lineTo(x = 10.722f, y = 2.931f)
                // The roof peak is rounded by this curve between the two straight roof edges, both
                // outside and inside.
                lineTo(x = 10.866f, y = 2.83f)
                curveTo(
                    x1 = 11.607f,
                    y1 = 2.359f,
                    x2 = 12.571f,
                    y2 = 2.391f,
                    x3 = 13.279f,
                    y3 = 2.931f
                )
                lineTo(x = 19.486f, y = 7.648f)
                curveTo(
                    x1 = 20.013f,
                    y1 = 8.048f,
                    x2 = 20.321f,
                    y2 = 8.672f,
                    x3 = 20.321f,
                    y3 = 9.332f
                )
                verticalLineTo(y = 18.203f)
                close()
            }
        }.build()

        // The assertion relies on the assignment above having stored the built vector.
        return homeOutlinedIcon!!
    }

@Preview(name = "Home Outlined")
@Composable
private fun HomeOutlinedPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // A null contentDescription marks the preview image as decorative for accessibility.
        Image(
            imageVector = DaldaroIcons.HomeOutlined,
            contentDescription = null,
        )
    }
}
