/*
 * Builds a 24×24 vector icon as an extension property on DaldaroIcons, caching it in a
 * file-private variable so the three paths are assembled into an ImageVector only on the first
 * read. Each later read returns the cached instance. Each path is filled separately in opaque
 * black, in absolute viewport coordinates where y grows downward, and later paths paint over
 * earlier ones where they overlap. A preview composable shows the result in the IDE tooling.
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
 * Null until the getter first runs; nothing in this file clears it again.
 */
private var printerCache: ImageVector? = null

val DaldaroIcons.Printer: ImageVector
    get() {
        // After the first build this branch returns at once and the builder below never runs
        // again.
        if (printerCache != null) {
            // A mutable top-level property cannot be smart-cast after the null check, hence the
            // non-null assertion.
            return printerCache!!
        }
        // The 24-unit viewport maps onto 24 dp by default, so a coordinate such as x 21.0 sits at
        // 21 dp, or at 42 dp if the image is drawn at 48 dp.
        printerCache = Builder(
            name = "Printer", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // No stroke brush is given, so the stroke width, cap, join and miter values leave no
            // visible mark; only the non-zero fill draws.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The curveTo calls end at their last pair: the corner from (15.121, 4.425) to
                // (14.727, 4.031) has a radius of about 0.394 units, and the bottom ends round off
                // with a radius of about 0.818 (8.879 − 8.061).
                moveTo(15.121f, 7.455f)
                verticalLineTo(4.425f)
                curveTo(15.121f, 4.207f, 14.944f, 4.031f, 14.727f, 4.031f)
                horizontalLineTo(9.273f)
                curveTo(9.056f, 4.031f, 8.879f, 4.208f, 8.879f, 4.425f)
                verticalLineTo(7.455f)
                curveTo(8.879f, 7.907f, 8.513f, 8.273f, 8.061f, 8.273f)
                curveTo(7.609f, 8.273f, 7.242f, 7.907f, 7.242f, 7.455f)
                verticalLineTo(4.425f)
                curveTo(7.242f, 3.304f, 8.152f, 2.394f, 9.273f, 2.394f)
                horizontalLineTo(14.727f)
                curveTo(15.848f, 2.394f, 16.757f, 3.304f, 16.757f, 4.425f)
                verticalLineTo(7.455f)
                curveTo(16.757f, 7.907f, 16.391f, 8.273f, 15.939f, 8.273f)
                curveTo(15.488f, 8.273f, 15.121f, 7.907f, 15.121f, 7.455f)
                close()
            }
            // Drawn after the first path, so it covers the first wherever their filled areas meet.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer edge runs from x 3.0 to 21.0, inner edge from 4.637 to 19.363, giving a
                // wall about 1.637 units thick with corners rounded by about 1.606 (19.363 −
                // 17.757).
                moveTo(19.363f, 14.727f)
                verticalLineTo(9.879f)
                curveTo(19.363f, 8.992f, 18.645f, 8.273f, 17.757f, 8.273f)
                horizontalLineTo(6.243f)
                curveTo(5.355f, 8.273f, 4.637f, 8.992f, 4.637f, 9.879f)
                verticalLineTo(14.727f)
                curveTo(4.637f, 15.615f, 5.355f, 16.333f, 6.243f, 16.333f)
                horizontalLineTo(8.061f)
                curveTo(8.513f, 16.333f, 8.879f, 16.7f, 8.879f, 17.152f)
                curveTo(8.879f, 17.604f, 8.513f, 17.969f, 8.061f, 17.969f)
                horizontalLineTo(6.243f)
                curveTo(4.452f, 17.969f, 3.0f, 16.519f, 3.0f, 14.727f)
                verticalLineTo(9.879f)
                curveTo(3.0f, 8.088f, 4.452f, 6.636f, 6.243f, 6.636f)
                horizontalLineTo(17.757f)
                curveTo(19.548f, 6.636f, 21.0f, 8.088f, 21.0f, 9.879f)
                verticalLineTo(14.727f)
                curveTo(21.0f, 16.519f, 19.548f, 17.969f, 17.757f, 17.969f)
                horizontalLineTo(15.939f)
                curveTo(15.487f, 17.969f, 15.122f, 17.604f, 15.121f, 17.152f)
                curveTo(15.121f, 16.7f, 15.487f, 16.333f, 15.939f, 16.333f)
                horizontalLineTo(17.757f)
                curveTo(18.645f, 16.333f, 19.363f, 15.615f, 19.363f, 14.727f)
                close()
            }
            // Drawn last, so it paints over both earlier paths where they overlap.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The inner edge at x 15.121 and the outer edge at 16.757 give walls about 1.636
                // units thick, the same as in the second path.
                moveTo(15.121f, 13.728f)
                horizontalLineTo(8.879f)
                verticalLineTo(19.575f)
                curveTo(8.879f, 19.792f, 9.055f, 19.969f, 9.273f, 19.97f)
                horizontalLineTo(14.727f)
                curveTo(14.944f, 19.97f, 15.121f, 19.793f, 15.121f, 19.575f)
                verticalLineTo(13.728f)
                horizontalLineTo(16.757f)
                verticalLineTo(19.575f)
                curveTo(16.757f, 20.696f, 15.848f, 21.606f, 14.727f, 21.606f)
                horizontalLineTo(9.273f)
                curveTo(8.152f, 21.605f, 7.242f, 20.696f, 7.242f, 19.575f)
                verticalLineTo(12.909f)
                curveTo(7.242f, 12.458f, 7.609f, 12.091f, 8.061f, 12.091f)
                horizontalLineTo(15.939f)
                curveTo(16.391f, 12.091f, 16.757f, 12.458f, 16.757f, 12.909f)
                verticalLineTo(19.575f)
                close()
            }
        }.build()
        // Returns the value cached just above, asserted non-null because the smart cast is not
        // allowed.
        return printerCache!!
    }

/**
 * Tooling preview only; a null contentDescription marks the image as decorative, and the 12 dp
 * padding keeps it clear of the frame edge.
 */
@Preview
@Composable
private fun PrinterPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.Printer, contentDescription = null)
    }
}
