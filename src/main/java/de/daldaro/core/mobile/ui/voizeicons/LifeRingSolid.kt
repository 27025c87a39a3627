/*
 * Supplies a 24 by 24 dp vector icon as an extension property on DaldaroIcons. The icon is built
 * on the first read and kept in a file-private nullable field, which every later read returns. The
 * getter checks that field, and only when it is null does it run the ImageVector builder for one
 * filled path of six closed subpaths, store the result and return it. A private preview composable
 * reads the same property, so the IDE preview goes through the same lazy build.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Used only by Compose tooling. It reads the property the way app code does, so the preview also
 * triggers the cached build.
 */
@Preview
@Composable
private fun LifeRingSolidPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // A null content description makes accessibility services skip the image, which fits a
        // purely visual preview.
        Image(imageVector = DaldaroIcons.LifeRingSolid, contentDescription = null)
    }
}

/**
 * An extension property cannot hold state of its own, so the built vector is cached in
 * _LifeRingSolid instead.
 */
public val DaldaroIcons.LifeRingSolid: ImageVector
    get() {
        // Once the icon is built, every read returns the same ImageVector instance instead of
        // rebuilding the path data.
        if (_LifeRingSolid != null) {
            return _LifeRingSolid!!
        }
        // The viewport equals the default size, so one path unit maps to one dp at default size.
        // Drawn at 48 dp, the point (12, 12) lands at (24 dp, 24 dp).
        _LifeRingSolid = Builder(
            name = "LifeRingSolid", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // Opaque black ARGB fill with no stroke, so the stroke width, cap, join and miter
            // values do not change what is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Bottom band: an outer arc through (12, 19.503) and an inner arc through (12.003,
                // 16.377), joined by two diagonal edges toward the center.
                moveTo(16.345f, 18.116f)
                curveTo(15.122f, 18.991f, 13.621f, 19.503f, 12.0f, 19.503f)
                curveTo(10.378f, 19.503f, 8.877f, 18.991f, 7.654f, 18.116f)
                lineTo(9.921f, 15.849f)
                curveTo(10.538f, 16.185f, 11.249f, 16.377f, 12.003f, 16.377f)
                curveTo(12.758f, 16.377f, 13.465f, 16.185f, 14.086f, 15.849f)
                lineTo(16.353f, 18.116f)
                // Steps back 0.008 to the start x, so the closing edge is close to zero length.
                horizontalLineTo(16.345f)
                close()
                // Outer outline, about 10 units from (12, 12) at x 22 and y 1.996. It has four
                // small rounded bumps at the diagonals, for example around (19.757, 4.239).
                moveTo(19.89f, 18.147f)
                curveTo(21.211f, 16.451f, 22.0f, 14.317f, 22.0f, 12.0f)
                curveTo(22.0f, 9.683f, 21.211f, 7.549f, 19.89f, 5.853f)
                curveTo(20.241f, 5.364f, 20.198f, 4.677f, 19.757f, 4.239f)
                curveTo(19.315f, 3.801f, 18.635f, 3.754f, 18.147f, 4.106f)
                curveTo(16.451f, 2.785f, 14.317f, 1.996f, 12.0f, 1.996f)
                curveTo(9.682f, 1.996f, 7.548f, 2.785f, 5.852f, 4.106f)
                curveTo(5.364f, 3.754f, 4.676f, 3.797f, 4.238f, 4.239f)
                curveTo(3.801f, 4.68f, 3.754f, 5.364f, 4.106f, 5.853f)
                curveTo(2.785f, 7.549f, 1.995f, 9.683f, 1.995f, 12.0f)
                curveTo(1.995f, 14.317f, 2.785f, 16.451f, 4.106f, 18.147f)
                curveTo(3.754f, 18.636f, 3.797f, 19.323f, 4.238f, 19.761f)
                curveTo(4.68f, 20.199f, 5.364f, 20.246f, 5.852f, 19.894f)
                curveTo(7.548f, 21.215f, 9.682f, 22.004f, 12.0f, 22.004f)
                curveTo(14.317f, 22.004f, 16.451f, 21.215f, 18.147f, 19.894f)
                curveTo(18.635f, 20.246f, 19.323f, 20.203f, 19.761f, 19.761f)
                curveTo(20.198f, 19.32f, 20.245f, 18.636f, 19.894f, 18.147f)
                horizontalLineTo(19.89f)
                close()
                // Right band, the same shape as the bottom one turned a quarter. The next two
                // subpaths give the top and left bands, each lying between about 4.4 and 7.5 units
                // from the center.
                moveTo(18.112f, 16.346f)
                lineTo(15.845f, 14.079f)
                curveTo(16.181f, 13.462f, 16.373f, 12.75f, 16.373f, 11.996f)
                curveTo(16.373f, 11.242f, 16.181f, 10.535f, 15.845f, 9.913f)
                lineTo(18.112f, 7.647f)
                curveTo(18.991f, 8.878f, 19.503f, 10.378f, 19.503f, 12.0f)
                curveTo(19.503f, 13.622f, 18.991f, 15.123f, 18.115f, 16.346f)
                horizontalLineTo(18.112f)
                close()
                moveTo(16.345f, 5.884f)
                lineTo(14.079f, 8.151f)
                curveTo(13.461f, 7.815f, 12.75f, 7.623f, 11.996f, 7.623f)
                curveTo(11.241f, 7.623f, 10.534f, 7.815f, 9.913f, 8.151f)
                lineTo(7.646f, 5.884f)
                curveTo(8.877f, 5.009f, 10.378f, 4.497f, 12.0f, 4.497f)
                curveTo(13.621f, 4.497f, 15.122f, 5.009f, 16.345f, 5.884f)
                close()
                moveTo(8.15f, 14.083f)
                lineTo(5.884f, 16.35f)
                curveTo(5.008f, 15.123f, 4.496f, 13.622f, 4.496f, 12.0f)
                curveTo(4.496f, 10.378f, 5.008f, 8.878f, 5.884f, 7.654f)
                lineTo(8.15f, 9.921f)
                curveTo(7.814f, 10.538f, 7.623f, 11.25f, 7.623f, 12.004f)
                curveTo(7.623f, 12.758f, 7.814f, 13.465f, 8.15f, 14.087f)
                verticalLineTo(14.083f)
                close()
                // Center disc of eight curves around (12, 12), running from x 10.124 to 13.875,
                // which is a radius of about 1.876.
                moveTo(10.124f, 12.0f)
                curveTo(10.124f, 11.502f, 10.321f, 11.025f, 10.673f, 10.674f)
                curveTo(11.025f, 10.322f, 11.502f, 10.124f, 12.0f, 10.124f)
                curveTo(12.497f, 10.124f, 12.974f, 10.322f, 13.326f, 10.674f)
                curveTo(13.678f, 11.025f, 13.875f, 11.502f, 13.875f, 12.0f)
                curveTo(13.875f, 12.498f, 13.678f, 12.975f, 13.326f, 13.326f)
                curveTo(12.974f, 13.678f, 12.497f, 13.876f, 12.0f, 13.876f)
                curveTo(11.502f, 13.876f, 11.025f, 13.678f, 10.673f, 13.326f)
                curveTo(10.321f, 12.975f, 10.124f, 12.498f, 10.124f, 12.0f)
                close()
            }
        }.build()
        // The non-null assertion is needed because a mutable top-level property cannot be smart
        // cast after it is assigned.
        return _LifeRingSolid!!
    }

/**
 * Null until the getter first runs. Nothing in this file resets it.
 */
private var _LifeRingSolid: ImageVector? = null
