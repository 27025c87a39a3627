/*
 * Builds a 24 by 24 vector icon from one filled path and exposes it as an extension property on
 * DaldaroIcons, caching it in the private file-level variable above. The first read of the
 * property runs the ImageVector builder and stores the result, and each later read returns that
 * stored instance. The path holds three closed subpaths: an outer outline and two inner shapes.
 * The inner shapes wind the opposite way to the outline, so they show as cut-outs. A private
 * preview composable renders the icon in the IDE's Compose preview.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the vector once DaldaroIcons.Toilet has been read, so the builder runs on the first read
 * only and later reads return the same instance.
 */
private var _Toilet: ImageVector? = null

/**
 * The getter is the only code that assigns the cache, so the vector is created on the first read
 * rather than when the file loads.
 */
val DaldaroIcons.Toilet: ImageVector
    get() {
        // A non-null cache means the build has already run, so returning here skips rebuilding the
        // path data.
        if (_Toilet != null) return _Toilet!!

        // A default size of 24.dp over a 24-unit viewport gives one dp per path unit, so the point
        // (12, 12) lands 12.dp from each edge. Drawn at 48.dp, every coordinate doubles.
        _Toilet =
            ImageVector
                .Builder(
                    name = "Toilet",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // The ARGB literal makes the fill opaque black. The path call's default
                    // non-zero fill rule decides which later subpaths stay unfilled.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                    ) {
                        // The outer outline starts near the top-left. It runs down the left edge,
                        // across the bottom at y = 21, up the right edge and back along the top at
                        // y = 3. Because y grows downward, this is a counter-clockwise loop on
                        // screen.
                        moveTo(4.857f, 3.0f)
                        curveTo(
                            4.382f,
                            3.0f,
                            4.0f,
                            3.376f,
                            4.0f,
                            3.844f
                        )
                        curveTo(
                            4.0f,
                            4.311f,
                            4.382f,
                            4.688f,
                            4.857f,
                            4.688f
                        )
                        horizontalLineTo(5.143f)
                        // The left side drops straight from y = 4.688 to 9.922 at x = 5.143, then
                        // the next curves bulge out to x = 4 at about y = 12.
                        verticalLineTo(9.922f)
                        curveTo(
                            5.075f,
                            9.971f,
                            5.007f,
                            10.024f,
                            4.943f,
                            10.077f
                        )
                        curveTo(
                            4.389f,
                            10.541f,
                            4.0f,
                            11.188f,
                            4.0f,
                            11.997f
                        )
                        curveTo(
                            4.0f,
                            13.645f,
                            4.511f,
                            14.953f,
                            5.321f,
                            15.952f
                        )
                        curveTo(
                            5.828f,
                            16.574f,
                            6.432f,
                            17.052f,
                            7.053f,
                            17.421f
                        )
                        // This straight segment runs from the end of the curve at (7.053, 17.421)
                        // down to (6.342, 19.52) on the base. The right side mirrors it later,
                        // going up from (17.654, 19.52) to (16.947, 17.428).
                        lineTo(6.342f, 19.52f)
                        curveTo(
                            6.225f,
                            19.865f,
                            6.285f,
                            20.241f,
                            6.499f,
                            20.532f
                        )
                        curveTo(
                            6.714f,
                            20.824f,
                            7.06f,
                            21.0f,
                            7.428f,
                            21.0f
                        )
                        // The bottom edge spans x = 7.428 to 16.569 at y = 21, the largest y
                        // anywhere in the path.
                        horizontalLineTo(16.569f)
                        curveTo(
                            16.936f,
                            21.0f,
                            17.279f,
                            20.828f,
                            17.497f,
                            20.532f
                        )
                        curveTo(
                            17.715f,
                            20.237f,
                            17.772f,
                            19.861f,
                            17.654f,
                            19.52f
                        )
                        lineTo(16.947f, 17.428f)
                        curveTo(
                            17.568f,
                            17.059f,
                            18.172f,
                            16.581f,
                            18.679f,
                            15.959f
                        )
                        curveTo(
                            19.489f,
                            14.96f,
                            20.0f,
                            13.656f,
                            20.0f,
                            12.003f
                        )
                        curveTo(
                            20.0f,
                            11.191f,
                            19.611f,
                            10.545f,
                            19.057f,
                            10.084f
                        )
                        curveTo(
                            18.993f,
                            10.031f,
                            18.925f,
                            9.979f,
                            18.857f,
                            9.929f
                        )
                        // The right side climbs straight from y = 9.929 to 4.695 at x = 18.857,
                        // mirroring the left side's x = 5.143.
                        verticalLineTo(4.695f)
                        horizontalLineTo(19.143f)
                        curveTo(
                            19.618f,
                            4.695f,
                            20.0f,
                            4.318f,
                            20.0f,
                            3.851f
                        )
                        curveTo(
                            20.0f,
                            3.383f,
                            19.614f,
                            3.0f,
                            19.139f,
                            3.0f
                        )
                        horizontalLineTo(4.857f)
                        // close() ends the outline, so the following moveTo starts a separate
                        // subpath instead of drawing a line from this point.
                        close()
                        // This rounded slot spans x = 7.428 to 9.713 and y = 5.25 to 6.375. It is
                        // traced right along its top and back along its bottom, which is clockwise
                        // on screen and opposite to the outline. Under non-zero fill the two
                        // windings cancel, so the slot is left unfilled.
                        moveTo(7.428f, 5.813f)
                        curveTo(
                            7.428f,
                            5.503f,
                            7.685f,
                            5.25f,
                            7.999f,
                            5.25f
                        )
                        horizontalLineTo(9.142f)
                        curveTo(
                            9.456f,
                            5.25f,
                            9.713f,
                            5.503f,
                            9.713f,
                            5.813f
                        )
                        curveTo(
                            9.713f,
                            6.122f,
                            9.456f,
                            6.375f,
                            9.142f,
                            6.375f
                        )
                        horizontalLineTo(7.999f)
                        curveTo(
                            7.685f,
                            6.375f,
                            7.428f,
                            6.122f,
                            7.428f,
                            5.813f
                        )
                        close()
                        // An ellipse centred at (11.998, 12), with half-width 5.713 (11.998 -
                        // 6.285) and half-height 1.125 (13.125 - 12). It is drawn as four curves
                        // through its bottom, left, top and right points. It also winds clockwise,
                        // so it is a second cut-out inside the outline.
                        moveTo(11.998f, 13.125f)
                        curveTo(
                            8.842f,
                            13.125f,
                            6.285f,
                            12.622f,
                            6.285f,
                            12.0f
                        )
                        curveTo(
                            6.285f,
                            11.378f,
                            8.842f,
                            10.875f,
                            11.998f,
                            10.875f
                        )
                        curveTo(
                            15.155f,
                            10.875f,
                            17.711f,
                            11.378f,
                            17.711f,
                            12.0f
                        )
                        curveTo(
                            17.711f,
                            12.622f,
                            15.155f,
                            13.125f,
                            11.998f,
                            13.125f
                        )
                        close()
                    }
                }.build()

        // Reads back the value just stored, so the first caller gets the same instance that later
        // reads return.
        return _Toilet!!
    }

/**
 * Renders only in the IDE preview. Being private, it cannot be called from other files.
 */
@Preview
@Composable
private fun ToiletPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        // A null contentDescription marks the image as decorative, so accessibility services do
        // not announce it.
        Image(DaldaroIcons.Toilet, contentDescription = null)
    }
}
