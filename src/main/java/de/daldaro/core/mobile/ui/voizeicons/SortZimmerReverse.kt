/*
 * Builds a 24 by 24 black vector icon and exposes it as an extension property on DaldaroIcons. The
 * getter assembles two filled paths on its first read, stores the result in a file-private
 * variable, and returns that same instance on every later read. The left path draws the same
 * rectangular outline with a base ledge and an inner dot as the SortZimmer icon. The right path
 * draws the same arrow flipped vertically, so its head points up. A preview composable renders the
 * icon with padding for the IDE preview.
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
 * Holds the built icon. It is null until the getter first runs and is never cleared.
 */
private var _SortZimmerReverse: ImageVector? = null

@Preview()
@Composable
private fun SortZimmerReversePreview(){
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = DaldaroIcons.SortZimmerReverse,
            contentDescription = null
        )

    }
}

val DaldaroIcons.SortZimmerReverse: ImageVector
    get() {
        // This early return lets every read after the first reuse the cached vector, so the paths
        // are not rebuilt.
        if (_SortZimmerReverse != null) {
            return _SortZimmerReverse!!
        }
        // The viewport is 24 units to match the default size of 24.dp, so path coordinates map one
        // to one onto dp at that size.
        _SortZimmerReverse = ImageVector.Builder(
            name = "SortZimmerReverse",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Black fill with no stroke, so the stroke parameters do not change the drawing.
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
                // The outline runs from the bottom left around the ledge and the body. The ledge
                // spans x 1.25 to 12.446 between y 15.213 and 16.852, and the body spans x 2.431
                // to 11.265 and reaches up to y 5.12.
                moveTo(2.032f, 16.852f)
                curveTo(1.815f, 16.852f, 1.63f, 16.773f, 1.478f, 16.613f)
                curveTo(1.326f, 16.454f, 1.25f, 16.26f, 1.25f, 16.033f)
                curveTo(1.25f, 15.805f, 1.326f, 15.611f, 1.478f, 15.452f)
                curveTo(1.63f, 15.292f, 1.815f, 15.213f, 2.032f, 15.213f)
                horizontalLineTo(2.431f)
                verticalLineTo(6.76f)
                curveTo(2.431f, 6.303f, 2.583f, 5.916f, 2.886f, 5.598f)
                curveTo(3.19f, 5.279f, 3.56f, 5.12f, 3.996f, 5.12f)
                horizontalLineTo(9.7f)
                curveTo(10.136f, 5.12f, 10.506f, 5.279f, 10.809f, 5.598f)
                curveTo(11.113f, 5.916f, 11.265f, 6.303f, 11.265f, 6.76f)
                verticalLineTo(15.213f)
                horizontalLineTo(11.663f)
                curveTo(11.88f, 15.213f, 12.065f, 15.292f, 12.217f, 15.452f)
                curveTo(12.37f, 15.611f, 12.446f, 15.805f, 12.446f, 16.033f)
                curveTo(12.446f, 16.26f, 12.37f, 16.454f, 12.217f, 16.613f)
                curveTo(12.065f, 16.773f, 11.88f, 16.852f, 11.663f, 16.852f)
                horizontalLineTo(2.032f)
                close()
                // The inner rectangle winds against the outer outline, so under the default
                // nonzero fill rule it becomes a hole.
                moveTo(3.996f, 15.213f)
                horizontalLineTo(9.7f)
                verticalLineTo(6.76f)
                horizontalLineTo(3.996f)
                verticalLineTo(15.213f)
                close()
                // This roughly circular dot, about 1.2 units across and centred near (5.667,
                // 10.986), winds like the hole it sits in and so is filled.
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
                // The arrow is SortZimmer's arrow with every y mapped to 24 minus y. For example,
                // the shaft end at 17.259 becomes 6.741 and the arm point at 16.852 becomes 7.148.
                // The shaft runs from x 16.203 to 18.434 down to a rounded end at y 21.0.
                moveTo(18.434f, 6.741f)
                lineTo(18.434f, 19.916f)
                curveTo(18.434f, 20.223f, 18.328f, 20.48f, 18.114f, 20.688f)
                curveTo(17.9f, 20.896f, 17.635f, 21.0f, 17.319f, 21.0f)
                curveTo(17.002f, 21.0f, 16.737f, 20.896f, 16.524f, 20.688f)
                curveTo(16.31f, 20.48f, 16.203f, 20.223f, 16.203f, 19.916f)
                lineTo(16.203f, 6.741f)
                // The left arm of the head swings out to x 13.887, then a straight edge rises to
                // the tip at (17.319, 3.0).
                lineTo(15.756f, 7.148f)
                curveTo(15.533f, 7.346f, 15.273f, 7.446f, 14.975f, 7.446f)
                curveTo(14.678f, 7.446f, 14.417f, 7.337f, 14.194f, 7.12f)
                curveTo(13.99f, 6.922f, 13.887f, 6.669f, 13.887f, 6.361f)
                curveTo(13.887f, 6.054f, 13.99f, 5.801f, 14.194f, 5.602f)
                lineTo(16.538f, 3.325f)
                curveTo(16.761f, 3.108f, 17.021f, 3.0f, 17.319f, 3.0f)
                curveTo(17.616f, 3.0f, 17.877f, 3.108f, 18.1f, 3.325f)
                // The right arm reaches x 20.75 and returns to the shaft at (18.434, 6.741), which
                // closes the arrow.
                lineTo(20.443f, 5.602f)
                curveTo(20.648f, 5.801f, 20.75f, 6.054f, 20.75f, 6.361f)
                curveTo(20.75f, 6.669f, 20.638f, 6.931f, 20.415f, 7.148f)
                curveTo(20.211f, 7.346f, 19.96f, 7.446f, 19.662f, 7.446f)
                curveTo(19.364f, 7.446f, 19.104f, 7.346f, 18.881f, 7.148f)
                lineTo(18.434f, 6.741f)
                close()
            }
        }.build()

        // The variable was assigned just above, so the non-null assertion cannot fail here.
        return _SortZimmerReverse!!
    }
