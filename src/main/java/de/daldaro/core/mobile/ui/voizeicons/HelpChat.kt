/*
 * Defines a 24 by 24 vector icon as a getter on DaldaroIcons, backed by a file-private nullable
 * cache, plus a design-time preview that draws it. The getter checks the cache and runs the
 * ImageVector builder only when the cache is empty. The builder adds three filled paths: an
 * outline with a hole, a small rounded dot, and a curved hook band above the dot. The built vector
 * is stored in the cache and then returned. The preview reads the same getter, so it also fills
 * the cache.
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
 * Each icon is a lazily built extension property on DaldaroIcons. The vector is built on the first
 * read and cached, and later reads return that same instance, so a composable can read it on every
 * recomposition without rebuilding the paths.
 */
val DaldaroIcons.HelpChat: ImageVector
    get() {
        // Nothing in this file clears the cache once it is set, so every read after the first
        // returns here.
        if (_HelpChat != null) {
            // Kotlin will not smart-cast a mutable top-level property after a null check, so the
            // value just checked is asserted non-null with !!.
            return _HelpChat!!
        }
        // The viewport matches the 24dp default size, so at that size one path unit is one dp; for
        // example, the edge at x = 21.9 is drawn 21.9dp from the left. Inside apply, the paths are
        // added to the builder, and build() produces the vector that is assigned to the cache.
        _HelpChat = Builder(name = "HelpChat", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The path is fill-only. With stroke set to null, no outline is painted, so the line
            // width, cap, join and miter values have no visible effect. DefaultFillType is the
            // non-zero winding rule, and the hole below depends on it.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The outer edge is traced clockwise on screen from the top. It runs out to x =
                // 21.9 on the right and round the bottom. It then forms a pointed tail reaching
                // about (2.1, 21.9) near the lower-left corner, and climbs back up the left side
                // at x = 3.1.
                moveTo(13.0f, 2.1f)
                lineTo(13.05f, 2.102f)
                curveTo(15.355f, 2.229f, 17.533f, 3.202f, 19.166f, 4.835f)
                curveTo(20.798f, 6.468f, 21.771f, 8.645f, 21.898f, 10.95f)
                lineTo(21.9f, 11.0f)
                verticalLineTo(11.498f)
                lineTo(21.896f, 11.771f)
                curveTo(21.86f, 13.137f, 21.521f, 14.479f, 20.904f, 15.701f)
                lineTo(20.905f, 15.702f)
                curveTo(20.125f, 17.263f, 18.925f, 18.577f, 17.44f, 19.495f)
                curveTo(15.956f, 20.413f, 14.246f, 20.899f, 12.501f, 20.899f)
                lineTo(12.502f, 20.9f)
                curveTo(11.168f, 20.904f, 9.852f, 20.619f, 8.641f, 20.068f)
                lineTo(3.284f, 21.854f)
                curveTo(2.961f, 21.961f, 2.604f, 21.878f, 2.363f, 21.637f)
                curveTo(2.122f, 21.396f, 2.039f, 21.039f, 2.146f, 20.716f)
                lineTo(3.931f, 15.358f)
                curveTo(3.381f, 14.147f, 3.096f, 12.831f, 3.1f, 11.498f)
                curveTo(3.101f, 9.753f, 3.587f, 8.043f, 4.505f, 6.56f)
                curveTo(5.423f, 5.075f, 6.737f, 3.875f, 8.298f, 3.095f)
                curveTo(9.601f, 2.437f, 11.041f, 2.097f, 12.5f, 2.101f)
                lineTo(13.0f, 2.1f)
                close()
                // The inner edge is traced the opposite way round. Under the non-zero rule the two
                // directions cancel, so the area between them stays empty. Only a band about 1.8
                // units wide is filled: 21.9 − 20.1 on the right and 4.9 − 3.1 on the left.
                // Reversing either subpath would fill the whole interior.
                moveTo(12.057f, 3.912f)
                curveTo(11.031f, 3.97f, 10.026f, 4.238f, 9.105f, 4.703f)
                lineTo(9.103f, 4.705f)
                curveTo(7.84f, 5.336f, 6.778f, 6.306f, 6.036f, 7.506f)
                curveTo(5.294f, 8.706f, 4.901f, 10.089f, 4.9f, 11.5f)
                verticalLineTo(11.502f)
                curveTo(4.897f, 12.68f, 5.172f, 13.843f, 5.703f, 14.894f)
                lineTo(5.739f, 14.977f)
                curveTo(5.803f, 15.143f, 5.818f, 15.324f, 5.778f, 15.498f)
                lineTo(5.754f, 15.585f)
                // This is the inner corner of the tail. Both inner tail edges, to (4.422, 19.577)
                // and on to (8.415, 18.246), have the same slopes as the outer tail edges (about 3
                // and −1/3). That keeps the tail's outline the same width as the rest of the band.
                lineTo(4.422f, 19.577f)
                lineTo(8.415f, 18.246f)
                lineTo(8.502f, 18.222f)
                curveTo(8.705f, 18.176f, 8.918f, 18.202f, 9.105f, 18.297f)
                lineTo(9.505f, 18.483f)
                curveTo(10.448f, 18.892f, 11.467f, 19.102f, 12.498f, 19.1f)
                horizontalLineTo(12.5f)
                lineTo(12.764f, 19.096f)
                curveTo(14.083f, 19.049f, 15.369f, 18.66f, 16.494f, 17.964f)
                curveTo(17.694f, 17.222f, 18.664f, 16.16f, 19.295f, 14.898f)
                lineTo(19.297f, 14.894f)
                lineTo(19.483f, 14.495f)
                curveTo(19.892f, 13.552f, 20.102f, 12.533f, 20.1f, 11.502f)
                verticalLineTo(11.024f)
                curveTo(19.991f, 9.171f, 19.206f, 7.421f, 17.893f, 6.107f)
                curveTo(16.579f, 4.794f, 14.829f, 4.009f, 12.975f, 3.9f)
                horizontalLineTo(12.498f)
                lineTo(12.057f, 3.912f)
                close()
            }
            // This is a separate path call, so its winding is evaluated on its own and the hole
            // cut by the first path cannot cancel it. It draws a dot about 1.8 units across,
            // centred near (12.61, 16.06). The flat 0.009-unit runs at its top and bottom stretch
            // it slightly sideways.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(13.527f, 16.059f)
                curveTo(13.527f, 15.557f, 13.12f, 15.15f, 12.618f, 15.15f)
                horizontalLineTo(12.609f)
                curveTo(12.107f, 15.15f, 11.7f, 15.557f, 11.7f, 16.059f)
                curveTo(11.7f, 16.562f, 12.107f, 16.969f, 12.609f, 16.969f)
                horizontalLineTo(12.618f)
                curveTo(13.12f, 16.969f, 13.527f, 16.562f, 13.527f, 16.059f)
                close()
            }
            // This is the third filled shape, a curved hook band. Its arc starts at (10.694,
            // 6.557), and its tail ends near y = 13.3, which leaves a gap above the dot, whose top
            // is at y = 15.15.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(10.694f, 6.557f)
                curveTo(11.434f, 6.122f, 12.305f, 5.962f, 13.151f, 6.107f)
                curveTo(13.997f, 6.253f, 14.765f, 6.693f, 15.318f, 7.35f)
                curveTo(15.871f, 8.007f, 16.173f, 8.838f, 16.172f, 9.696f)
                // From here the outer side of the band narrows through a run of shrinking curves
                // into the tip at (12.824, 13.285). The next two curves round that tip off and
                // turn back along the inner side.
                curveTo(16.172f, 11.087f, 15.141f, 12.007f, 14.404f, 12.498f)
                curveTo(14.008f, 12.762f, 13.618f, 12.956f, 13.331f, 13.084f)
                curveTo(13.187f, 13.148f, 13.065f, 13.197f, 12.977f, 13.23f)
                curveTo(12.933f, 13.247f, 12.897f, 13.26f, 12.871f, 13.269f)
                curveTo(12.858f, 13.274f, 12.847f, 13.277f, 12.84f, 13.28f)
                lineTo(12.83f, 13.283f)
                lineTo(12.826f, 13.284f)
                lineTo(12.824f, 13.285f)
                curveTo(12.348f, 13.444f, 11.833f, 13.187f, 11.674f, 12.711f)
                curveTo(11.515f, 12.235f, 11.772f, 11.72f, 12.248f, 11.561f)
                lineTo(12.262f, 11.556f)
                curveTo(12.276f, 11.551f, 12.3f, 11.542f, 12.33f, 11.531f)
                curveTo(12.391f, 11.507f, 12.482f, 11.471f, 12.593f, 11.422f)
                curveTo(12.817f, 11.322f, 13.109f, 11.175f, 13.395f, 10.985f)
                curveTo(14.022f, 10.567f, 14.354f, 10.122f, 14.354f, 9.696f)
                verticalLineTo(9.694f)
                curveTo(14.355f, 9.265f, 14.203f, 8.85f, 13.927f, 8.521f)
                curveTo(13.651f, 8.193f, 13.266f, 7.972f, 12.843f, 7.9f)
                curveTo(12.42f, 7.827f, 11.984f, 7.907f, 11.614f, 8.124f)
                curveTo(11.244f, 8.342f, 10.963f, 8.684f, 10.821f, 9.089f)
                // This is the rounded end of the hook's left side. It joins the band back to its
                // start point.
                curveTo(10.654f, 9.562f, 10.135f, 9.811f, 9.661f, 9.644f)
                curveTo(9.188f, 9.478f, 8.939f, 8.958f, 9.105f, 8.485f)
                curveTo(9.39f, 7.675f, 9.953f, 6.992f, 10.694f, 6.557f)
                close()
            }
        }
        .build()
        return _HelpChat!!
    }

private var _HelpChat: ImageVector? = null

@Preview
@Composable
private fun HelpChatPreview() {
    // Draws the icon at its 24dp default size inside 12dp of padding. A null contentDescription
    // marks the image as decorative for accessibility services.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector = DaldaroIcons.HelpChat, contentDescription = null)
    }
}
