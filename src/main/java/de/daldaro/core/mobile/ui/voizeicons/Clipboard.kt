/*
 * Supplies an outlined clipboard icon as a Compose ImageVector, exposed as the extension property
 * Clipboard on DaldaroIcons. The first read builds one filled path on a 24 by 24 viewport and
 * stores it in the private file-level cache. Each later read returns that same instance. The
 * preview composable only reads the property and shows the result, so opening it also runs the
 * build.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Cache for the built vector. It stays null until the first read of DaldaroIcons.Clipboard and is
 * then reused.
 */
private var _Clipboard: ImageVector? = null

val DaldaroIcons.Clipboard: ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a null
        // check, since its value could change between the check and the read.
        if (_Clipboard != null) return _Clipboard!!
        
        // The viewport equals the default size, so one path unit maps to one dp at the default 24
        // dp size, and the coordinates below can be read directly as dp.
        _Clipboard = ImageVector.Builder(
            name = "Clipboard",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only the fill is drawn, because stroke is null and its width is 0, so the cap, join
            // and miter values have no visible effect. The fill is opaque black. The default fill
            // type uses non-zero winding, which decides which sub-paths below become holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // Outer body: a rounded rectangle from x 3.9 to 20.1 and y 4.8 to 21, traced
                // clockwise on screen, with corners of radius 1.8 and a tab rising to y 3 between
                // x 9.48 and 14.52.
                moveTo(5.7f, 21f)
                curveTo(5.205f, 21f, 4.781f, 20.824f, 4.429f, 20.471f)
                curveTo(4.076f, 20.119f, 3.9f, 19.695f, 3.9f, 19.2f)
                verticalLineTo(6.6f)
                curveTo(3.9f, 6.105f, 4.076f, 5.681f, 4.429f, 5.329f)
                curveTo(4.781f, 4.976f, 5.205f, 4.8f, 5.7f, 4.8f)
                horizontalLineTo(9.48f)
                curveTo(9.675f, 4.26f, 10.001f, 3.825f, 10.459f, 3.495f)
                curveTo(10.916f, 3.165f, 11.43f, 3f, 12f, 3f)
                curveTo(12.57f, 3f, 13.084f, 3.165f, 13.541f, 3.495f)
                curveTo(13.999f, 3.825f, 14.325f, 4.26f, 14.52f, 4.8f)
                horizontalLineTo(18.3f)
                curveTo(18.795f, 4.8f, 19.219f, 4.976f, 19.571f, 5.329f)
                curveTo(19.924f, 5.681f, 20.1f, 6.105f, 20.1f, 6.6f)
                verticalLineTo(19.2f)
                curveTo(20.1f, 19.695f, 19.924f, 20.119f, 19.571f, 20.471f)
                curveTo(19.219f, 20.824f, 18.795f, 21f, 18.3f, 21f)
                horizontalLineTo(5.7f)
                close()
                // Inner rectangle from x 5.7 to 18.3 and y 6.6 to 19.2, traced the other way
                // round. Under non-zero winding its count cancels the outer body's, so it cuts a
                // hole and leaves a frame 1.8 wide.
                moveTo(5.7f, 19.2f)
                horizontalLineTo(18.3f)
                verticalLineTo(6.6f)
                horizontalLineTo(5.7f)
                verticalLineTo(19.2f)
                close()
                // Three rounded bars follow, each 1.8 tall with ends of radius 0.9. They wind the
                // same way as the inner hole, so inside it the count becomes non-zero again and
                // they are filled. This is the short bottom bar, x 7.5 to 13.8.
                moveTo(8.4f, 17.4f)
                horizontalLineTo(12.9f)
                curveTo(13.155f, 17.4f, 13.369f, 17.314f, 13.541f, 17.141f)
                curveTo(13.714f, 16.969f, 13.8f, 16.755f, 13.8f, 16.5f)
                curveTo(13.8f, 16.245f, 13.714f, 16.031f, 13.541f, 15.859f)
                curveTo(13.369f, 15.686f, 13.155f, 15.6f, 12.9f, 15.6f)
                horizontalLineTo(8.4f)
                curveTo(8.145f, 15.6f, 7.931f, 15.686f, 7.759f, 15.859f)
                curveTo(7.586f, 16.031f, 7.5f, 16.245f, 7.5f, 16.5f)
                curveTo(7.5f, 16.755f, 7.586f, 16.969f, 7.759f, 17.141f)
                curveTo(7.931f, 17.314f, 8.145f, 17.4f, 8.4f, 17.4f)
                close()
                // Middle bar, full length from x 7.5 to 16.5, y 12 to 13.8.
                moveTo(8.4f, 13.8f)
                horizontalLineTo(15.6f)
                curveTo(15.855f, 13.8f, 16.069f, 13.714f, 16.241f, 13.541f)
                curveTo(16.414f, 13.369f, 16.5f, 13.155f, 16.5f, 12.9f)
                curveTo(16.5f, 12.645f, 16.414f, 12.431f, 16.241f, 12.259f)
                curveTo(16.069f, 12.086f, 15.855f, 12f, 15.6f, 12f)
                horizontalLineTo(8.4f)
                curveTo(8.145f, 12f, 7.931f, 12.086f, 7.759f, 12.259f)
                curveTo(7.586f, 12.431f, 7.5f, 12.645f, 7.5f, 12.9f)
                curveTo(7.5f, 13.155f, 7.586f, 13.369f, 7.759f, 13.541f)
                curveTo(7.931f, 13.714f, 8.145f, 13.8f, 8.4f, 13.8f)
                close()
                // Top bar, same length, y 8.4 to 10.2.
                moveTo(8.4f, 10.2f)
                horizontalLineTo(15.6f)
                curveTo(15.855f, 10.2f, 16.069f, 10.114f, 16.241f, 9.941f)
                curveTo(16.414f, 9.769f, 16.5f, 9.555f, 16.5f, 9.3f)
                curveTo(16.5f, 9.045f, 16.414f, 8.831f, 16.241f, 8.659f)
                curveTo(16.069f, 8.486f, 15.855f, 8.4f, 15.6f, 8.4f)
                horizontalLineTo(8.4f)
                curveTo(8.145f, 8.4f, 7.931f, 8.486f, 7.759f, 8.659f)
                curveTo(7.586f, 8.831f, 7.5f, 9.045f, 7.5f, 9.3f)
                curveTo(7.5f, 9.555f, 7.586f, 9.769f, 7.759f, 9.941f)
                curveTo(7.931f, 10.114f, 8.145f, 10.2f, 8.4f, 10.2f)
                close()
                // Dot of radius 0.675 around (12, 5.25), lying in the filled frame under the tab.
                // Its winding opposes the outer body, so the count there drops to zero and it is
                // cut out as a hole.
                moveTo(12f, 5.925f)
                curveTo(12.195f, 5.925f, 12.356f, 5.861f, 12.484f, 5.734f)
                curveTo(12.611f, 5.606f, 12.675f, 5.445f, 12.675f, 5.25f)
                curveTo(12.675f, 5.055f, 12.611f, 4.894f, 12.484f, 4.766f)
                curveTo(12.356f, 4.639f, 12.195f, 4.575f, 12f, 4.575f)
                curveTo(11.805f, 4.575f, 11.644f, 4.639f, 11.516f, 4.766f)
                curveTo(11.389f, 4.894f, 11.325f, 5.055f, 11.325f, 5.25f)
                curveTo(11.325f, 5.445f, 11.389f, 5.606f, 11.516f, 5.734f)
                curveTo(11.644f, 5.861f, 11.805f, 5.925f, 12f, 5.925f)
                close()
            }
        }.build()
        
        // Returns the instance just stored, so this first read and every later read give out the
        // same object.
        return _Clipboard!!
    }

/**
 * Design-time preview only. The 12 dp padding keeps the 24 dp icon off the edge, and the null
 * content description marks the image as decorative for accessibility services.
 */
@Preview
@Composable
private fun ClipboardPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            imageVector = DaldaroIcons.Clipboard,
            contentDescription = null,
        )
    }
}
