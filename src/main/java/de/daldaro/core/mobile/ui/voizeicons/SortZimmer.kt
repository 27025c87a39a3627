/*
 * Builds a 24 by 24 black vector icon and exposes it as an extension property on DaldaroIcons. The
 * first read of the getter assembles two filled paths with ImageVector.Builder and stores the
 * result in a file-private variable, and every later read returns that stored instance. The first
 * path is a vertical bar ending in a downward arrowhead on the right. The second path is a
 * rectangular outline with a wider base ledge and a small dot inside, on the left. A preview
 * composable draws the icon with padding for the IDE preview.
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

/**
 * Holds the built icon. It is null until the getter first runs and is never reset afterwards.
 */
private var _SortZimmer: ImageVector? = null

@Preview()
@Composable
private fun SortZimmerPreview(){
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = DaldaroIcons.SortZimmer,
            contentDescription = null
        )

    }
}

val DaldaroIcons.SortZimmer: ImageVector
    get() {
        // This early return lets repeated reads, such as during recomposition, reuse one
        // ImageVector instead of rebuilding the paths.
        if (_SortZimmer != null) {
            return _SortZimmer!!
        }
        // The viewport matches the default size of 24.dp, so at that size one path unit is one dp.
        _SortZimmer = ImageVector.Builder(
            name = "SortZimmer",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Solid black fill with a null stroke, so the stroke width, cap, join and miter values
            // have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The arrow shaft runs from x 16.203 to 18.434, which is 2.231 wide and centred on
                // about 17.319. The next four curves round its top cap at y 3.0.
                moveTo(16.203f, 17.259f)
                verticalLineTo(4.084f)
                curveTo(16.203f, 3.777f, 16.31f, 3.52f, 16.524f, 3.312f)
                curveTo(16.737f, 3.104f, 17.002f, 3.0f, 17.319f, 3.0f)
                curveTo(17.635f, 3.0f, 17.9f, 3.104f, 18.114f, 3.312f)
                curveTo(18.328f, 3.52f, 18.434f, 3.777f, 18.434f, 4.084f)
                verticalLineTo(17.259f)
                // The right arm of the arrowhead reaches out to x 20.75 and is rounded, then a
                // straight edge leads to the tip at (17.319, 21.0).
                lineTo(18.881f, 16.852f)
                curveTo(19.104f, 16.654f, 19.364f, 16.554f, 19.662f, 16.554f)
                curveTo(19.96f, 16.554f, 20.22f, 16.663f, 20.443f, 16.879f)
                curveTo(20.648f, 17.078f, 20.75f, 17.331f, 20.75f, 17.639f)
                curveTo(20.75f, 17.946f, 20.648f, 18.199f, 20.443f, 18.398f)
                lineTo(18.1f, 20.675f)
                curveTo(17.877f, 20.892f, 17.616f, 21.0f, 17.319f, 21.0f)
                curveTo(17.021f, 21.0f, 16.761f, 20.892f, 16.538f, 20.675f)
                // The left arm mirrors the right one around x 17.319, reaching out to 13.887, and
                // the path returns to the shaft at (16.203, 17.259).
                lineTo(14.194f, 18.398f)
                curveTo(13.99f, 18.199f, 13.887f, 17.946f, 13.887f, 17.639f)
                curveTo(13.887f, 17.331f, 13.999f, 17.069f, 14.222f, 16.852f)
                curveTo(14.427f, 16.654f, 14.678f, 16.554f, 14.975f, 16.554f)
                curveTo(15.273f, 16.554f, 15.533f, 16.654f, 15.756f, 16.852f)
                lineTo(16.203f, 17.259f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outer outline starts at the bottom left. The base ledge spans x 1.25 to
                // 12.446 between y 15.213 and 16.852, and it sticks out past the body, which runs
                // from x 2.431 to 11.265 and up to y 5.12.
                moveTo(2.032f, 16.852f)
                curveTo(1.815f, 16.852f, 1.63f, 16.773f, 1.478f, 16.613f)
                curveTo(1.326f, 16.454f, 1.25f, 16.26f, 1.25f, 16.033f)
                curveTo(1.25f, 15.805f, 1.326f, 15.611f, 1.478f, 15.452f)
                curveTo(1.63f, 15.292f, 1.815f, 15.213f, 2.032f, 15.213f)
                horizontalLineTo(2.431f)
                verticalLineTo(6.76f)
                curveTo(2.431f, 6.303f, 2.583f, 5.916f, 2.886f, 5.597f)
                curveTo(3.19f, 5.279f, 3.56f, 5.12f, 3.996f, 5.12f)
                horizontalLineTo(9.7f)
                curveTo(10.136f, 5.12f, 10.506f, 5.279f, 10.809f, 5.597f)
                curveTo(11.113f, 5.916f, 11.265f, 6.303f, 11.265f, 6.76f)
                verticalLineTo(15.213f)
                horizontalLineTo(11.663f)
                curveTo(11.88f, 15.213f, 12.065f, 15.292f, 12.217f, 15.452f)
                curveTo(12.37f, 15.611f, 12.446f, 15.805f, 12.446f, 16.033f)
                curveTo(12.446f, 16.26f, 12.37f, 16.454f, 12.217f, 16.613f)
                curveTo(12.065f, 16.773f, 11.88f, 16.852f, 11.663f, 16.852f)
                horizontalLineTo(2.032f)
                close()
                // The inner rectangle is traced in the opposite direction to the outer outline, so
                // the default nonzero fill rule leaves it empty.
                moveTo(3.996f, 15.213f)
                horizontalLineTo(9.7f)
                verticalLineTo(6.76f)
                horizontalLineTo(3.996f)
                verticalLineTo(15.213f)
                close()
                // The dot is drawn from four curves around (5.667, 10.986), about 1.2 units
                // across. It winds the same way as the inner rectangle and sits inside that hole,
                // so its winding count is nonzero and it is filled.
                moveTo(5.667f, 11.605f)
                curveTo(5.834f, 11.605f, 5.974f, 11.546f, 6.088f, 11.427f)
                curveTo(6.201f, 11.309f, 6.257f, 11.162f, 6.257f, 10.986f)
                curveTo(6.257f, 10.811f, 6.201f, 10.664f, 6.088f, 10.545f)
                curveTo(5.974f, 10.427f, 5.834f, 10.368f, 5.667f, 10.368f)
                curveTo(5.5f, 10.368f, 5.359f, 10.427f, 5.246f, 10.545f)
                curveTo(5.133f, 10.664f, 5.076f, 10.811f, 5.076f, 10.986f)
                curveTo(5.076f, 11.162f, 5.133f, 11.309f, 5.246f, 11.427f)
                curveTo(5.359f, 11.546f, 5.5f, 11.605f, 5.667f, 11.605f)
                close()
            }
        }.build()

        // At this point the variable has just been assigned, so the non-null assertion holds.
        return _SortZimmer!!
    }
