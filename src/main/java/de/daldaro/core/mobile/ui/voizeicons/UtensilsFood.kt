/*
 * Builds a 24 by 24 black vector icon the first time an extension property on DaldaroIcons is
 * read, then keeps it in a private file-level variable so later reads return the same ImageVector.
 * On a cache miss the getter runs the ImageVector builder with one filled path made of two closed
 * subpaths, stores the result and returns it. A preview composable reads the property inside a
 * padded Box so the icon can be checked in the IDE.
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

val DaldaroIcons.UtensilsFood: ImageVector
    get() {
        // Kotlin does not smart-cast a mutable top-level property, so the non-null result of this
        // check has to be restated with !! on the return.
        if (_UtensilsFood != null) {
            return _UtensilsFood!!
        }
        // Viewport and default size are both 24, so at the default size one path unit is drawn as
        // one dp.
        _UtensilsFood = Builder(
            name = "UtensilsFood", defaultWidth = 24f.dp,
            defaultHeight = 24f.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // The shape comes from the fill alone, since there is no stroke; the two subpaths do
            // not overlap, so the NonZero rule gives the same result EvenOdd would.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // The left outline draws three prongs whose tips reach y=3, separated by two
                // notches that stop at y=8.625, then narrows into a stem below the widest point.
                moveTo(5.996f, 3.506f)
                curveTo(5.968f, 3.218f, 5.726f, 3.0f, 5.438f, 3.0f)
                curveTo(5.149f, 3.0f, 4.907f, 3.218f, 4.875f, 3.503f)
                lineTo(4.379f, 8.263f)
                curveTo(4.334f, 8.474f, 4.313f, 8.688f, 4.313f, 8.903f)
                curveTo(4.313f, 10.516f, 5.546f, 11.842f, 7.125f, 11.986f)
                verticalLineTo(19.875f)
                // Rounded stem end around (8.25, 19.875) with radius 1.125: the control offset
                // 0.622 is about 0.55 of the radius, the usual cubic approximation of a quarter
                // circle.
                curveTo(7.125f, 20.497f, 7.628f, 21.0f, 8.25f, 21.0f)
                curveTo(8.872f, 21.0f, 9.375f, 20.497f, 9.375f, 19.875f)
                verticalLineTo(11.986f)
                curveTo(10.953f, 11.842f, 12.188f, 10.516f, 12.188f, 8.903f)
                curveTo(12.188f, 8.688f, 12.166f, 8.474f, 12.121f, 8.263f)
                lineTo(11.622f, 3.503f)
                curveTo(11.593f, 3.218f, 11.351f, 3.0f, 11.063f, 3.0f)
                curveTo(10.774f, 3.0f, 10.532f, 3.218f, 10.503f, 3.506f)
                lineTo(10.025f, 8.27f)
                curveTo(10.004f, 8.47f, 9.836f, 8.625f, 9.635f, 8.625f)
                curveTo(9.431f, 8.625f, 9.262f, 8.47f, 9.241f, 8.266f)
                lineTo(8.809f, 3.513f)
                curveTo(8.784f, 3.221f, 8.542f, 3.0f, 8.25f, 3.0f)
                curveTo(7.958f, 3.0f, 7.716f, 3.221f, 7.691f, 3.513f)
                lineTo(7.259f, 8.266f)
                curveTo(7.241f, 8.47f, 7.069f, 8.625f, 6.865f, 8.625f)
                curveTo(6.661f, 8.625f, 6.492f, 8.47f, 6.475f, 8.27f)
                lineTo(5.996f, 3.506f)
                close()
                // The right outline spans x=14.063 to 19.688, bulges toward the top left, and ends
                // in a stem 2.25 wide with the same rounded end as the left one.
                moveTo(18.563f, 3.0f)
                curveTo(18.0f, 3.0f, 14.063f, 4.125f, 14.063f, 9.187f)
                verticalLineTo(13.125f)
                curveTo(14.063f, 14.366f, 15.071f, 15.375f, 16.313f, 15.375f)
                horizontalLineTo(17.438f)
                verticalLineTo(19.875f)
                curveTo(17.438f, 20.497f, 17.94f, 21.0f, 18.563f, 21.0f)
                curveTo(19.185f, 21.0f, 19.688f, 20.497f, 19.688f, 19.875f)
                verticalLineTo(4.125f)
                curveTo(19.688f, 3.503f, 19.185f, 3.0f, 18.563f, 3.0f)
                close()
            }
        }.build()
        return _UtensilsFood!!
    }

/**
 * Only code in this file can write this cache; it is null until the getter first runs and then
 * holds the built vector.
 */
private var _UtensilsFood: ImageVector? = null

/**
 * Preview-only composable; contentDescription is null, so the image carries no accessibility
 * label.
 */
@Preview(showBackground = true)
@Composable
private fun UtensilsFoodPreview() {
    Box(
        modifier = Modifier.Companion.padding(12.dp),
    ) {
        Image(DaldaroIcons.UtensilsFood, contentDescription = null)
    }
}
