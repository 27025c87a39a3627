/*
 * Defines the same kind of lazily cached 24 by 24 icon on DaldaroIcons, built from one filled path
 * with three contours. The contours are a rounded outer body, a half-disc dial near the top
 * containing a pointer, and a rectangular panel below it. Both inner contours wind against the
 * body, so NonZero fill leaves them empty and the icon reads as outlines.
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

public val DaldaroIcons.ScaleBathroom: ImageVector
    get() {
        // A previously built vector is returned as is, so the path data is only evaluated once.
        if (_ScaleBathroom != null) {
            return _ScaleBathroom!!
        }
        // A 24-unit viewport at 24dp means path coordinates map one-to-one onto dp at the default
        // size.
        _ScaleBathroom = Builder(name = "ScaleBathroom", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f)
                .apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The body spans (3, 2) to (21, 22) with a corner radius of 2. It is traced
                // clockwise on screen, right along the top and then down, which sets the winding
                // the inner contours cancel.
                moveTo(5.0f, 2.0f)
                horizontalLineTo(19.0f)
                curveTo(19.53f, 2.0f, 20.039f, 2.211f, 20.414f, 2.586f)
                curveTo(20.789f, 2.961f, 21.0f, 3.47f, 21.0f, 4.0f)
                verticalLineTo(20.0f)
                curveTo(21.0f, 20.53f, 20.789f, 21.039f, 20.414f, 21.414f)
                curveTo(20.039f, 21.789f, 19.53f, 22.0f, 19.0f, 22.0f)
                horizontalLineTo(5.0f)
                curveTo(4.47f, 22.0f, 3.961f, 21.789f, 3.586f, 21.414f)
                curveTo(3.211f, 21.039f, 3.0f, 20.53f, 3.0f, 20.0f)
                verticalLineTo(4.0f)
                curveTo(3.0f, 3.47f, 3.211f, 2.961f, 3.586f, 2.586f)
                curveTo(3.961f, 2.211f, 4.47f, 2.0f, 5.0f, 2.0f)
                close()
                // The dial is a half-disc of radius 4 centred at (12, 8). It is traced from its
                // top down the left side, along the flat bottom and up the right, which is
                // counterclockwise, so it becomes a hole.
                moveTo(12.0f, 4.0f)
                curveTo(10.939f, 4.0f, 9.922f, 4.421f, 9.172f, 5.172f)
                curveTo(8.421f, 5.922f, 8.0f, 6.939f, 8.0f, 8.0f)
                horizontalLineTo(11.26f)
                // The flat edge detours from (11.26, 8) up to (10.85, 5.23) and back to (12.9, 8).
                // That triangle, 1.64 wide at its base and 2.77 tall, lies outside the hole and so
                // stays filled as a pointer.
                lineTo(10.85f, 5.23f)
                lineTo(12.9f, 8.0f)
                horizontalLineTo(16.0f)
                curveTo(16.0f, 6.939f, 15.579f, 5.922f, 14.828f, 5.172f)
                curveTo(14.078f, 4.421f, 13.061f, 4.0f, 12.0f, 4.0f)
                close()
                // The panel winds opposite to the body as well, so it is cut out and leaves a frame.
                moveTo(5.0f, 10.0f)
                // The panel spans x 5 to 19 and y 10 to 20, leaving 2 units of body on the sides
                // and bottom and a 2-unit band between it and the dial's flat edge at y 8.
                verticalLineTo(20.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the !! here always succeeds.
        return _ScaleBathroom!!
    }

/**
 * This cache starts as null and is filled on the first read of the getter.
 */
private var _ScaleBathroom: ImageVector? = null

/**
 * The preview renders the icon with 12dp of padding and no content description.
 */
@Preview
@Composable
private fun ScaleBathroomPreview() {
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.ScaleBathroom, contentDescription = null)
    }
}
