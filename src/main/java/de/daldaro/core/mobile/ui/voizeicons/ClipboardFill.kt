/*
 * Supplies a filled clipboard icon as a Compose ImageVector through the extension property
 * ClipboardFill on DaldaroIcons. The first read builds one black path on a 24 by 24 viewport and
 * keeps it in the private cache, and later reads return that instance. Its geometry is the
 * Clipboard outline scaled up by 1/0.9 about the centre (12, 12). For example, the outline's body
 * edge at x 3.9 maps to (3.9 − 12) / 0.9 + 12 = 3 here. The preview composable reads the property
 * once to show it.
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
 * Cache for the built vector. It stays null until the first read of DaldaroIcons.ClipboardFill and
 * is then reused for every later read.
 */
private var _ClipboardFill: ImageVector? = null

val DaldaroIcons.ClipboardFill: ImageVector
    get() {
        // The !! is required because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (_ClipboardFill != null) return _ClipboardFill!!
        
        // Because the viewport equals the default size, each path unit draws as one dp at 24 dp.
        _ClipboardFill = ImageVector.Builder(
            name = "ClipboardFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The stroke is null with zero width, so only the opaque black fill shows. Non-zero
            // winding decides which of the sub-paths below become holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // Solid body: a rounded rectangle from x 3 to 21 and y 4 to 22, with corners of
                // radius 2, traced clockwise on screen, plus a tab up to y 2 between x 9.2 and
                // 14.8. Unlike Clipboard there is no inner rectangle, so the whole body stays
                // filled.
                moveTo(5f, 22f)
                curveTo(4.45f, 22f, 3.979f, 21.804f, 3.588f, 21.413f)
                curveTo(3.196f, 21.021f, 3f, 20.55f, 3f, 20f)
                verticalLineTo(6f)
                curveTo(3f, 5.45f, 3.196f, 4.979f, 3.588f, 4.588f)
                curveTo(3.979f, 4.196f, 4.45f, 4f, 5f, 4f)
                horizontalLineTo(9.2f)
                curveTo(9.417f, 3.4f, 9.779f, 2.917f, 10.288f, 2.55f)
                curveTo(10.796f, 2.183f, 11.367f, 2f, 12f, 2f)
                curveTo(12.633f, 2f, 13.204f, 2.183f, 13.712f, 2.55f)
                curveTo(14.221f, 2.917f, 14.583f, 3.4f, 14.8f, 4f)
                horizontalLineTo(19f)
                curveTo(19.55f, 4f, 20.021f, 4.196f, 20.413f, 4.588f)
                curveTo(20.804f, 4.979f, 21f, 5.45f, 21f, 6f)
                verticalLineTo(20f)
                curveTo(21f, 20.55f, 20.804f, 21.021f, 20.413f, 21.413f)
                curveTo(20.021f, 21.804f, 19.55f, 22f, 19f, 22f)
                horizontalLineTo(5f)
                close()
                // The bars here wind opposite to the body, so under non-zero winding each one is
                // cut out of the solid fill rather than drawn on top. This is the short bottom
                // bar, x 7 to 14 and y 16 to 18, with ends of radius 1.
                moveTo(8f, 18f)
                horizontalLineTo(13f)
                curveTo(13.283f, 18f, 13.521f, 17.904f, 13.712f, 17.712f)
                curveTo(13.904f, 17.521f, 14f, 17.283f, 14f, 17f)
                curveTo(14f, 16.717f, 13.904f, 16.479f, 13.712f, 16.288f)
                curveTo(13.521f, 16.096f, 13.283f, 16f, 13f, 16f)
                horizontalLineTo(8f)
                curveTo(7.717f, 16f, 7.479f, 16.096f, 7.287f, 16.288f)
                curveTo(7.096f, 16.479f, 7f, 16.717f, 7f, 17f)
                curveTo(7f, 17.283f, 7.096f, 17.521f, 7.287f, 17.712f)
                curveTo(7.479f, 17.904f, 7.717f, 18f, 8f, 18f)
                close()
                // Middle bar, x 7 to 17, y 12 to 14, also a hole.
                moveTo(8f, 14f)
                horizontalLineTo(16f)
                curveTo(16.283f, 14f, 16.521f, 13.904f, 16.712f, 13.712f)
                curveTo(16.904f, 13.521f, 17f, 13.283f, 17f, 13f)
                curveTo(17f, 12.717f, 16.904f, 12.479f, 16.712f, 12.288f)
                curveTo(16.521f, 12.096f, 16.283f, 12f, 16f, 12f)
                horizontalLineTo(8f)
                curveTo(7.717f, 12f, 7.479f, 12.096f, 7.287f, 12.288f)
                curveTo(7.096f, 12.479f, 7f, 12.717f, 7f, 13f)
                curveTo(7f, 13.283f, 7.096f, 13.521f, 7.287f, 13.712f)
                curveTo(7.479f, 13.904f, 7.717f, 14f, 8f, 14f)
                close()
                // Top bar, x 7 to 17, y 8 to 10, also a hole.
                moveTo(8f, 10f)
                horizontalLineTo(16f)
                curveTo(16.283f, 10f, 16.521f, 9.904f, 16.712f, 9.712f)
                curveTo(16.904f, 9.521f, 17f, 9.283f, 17f, 9f)
                curveTo(17f, 8.717f, 16.904f, 8.479f, 16.712f, 8.288f)
                curveTo(16.521f, 8.096f, 16.283f, 8f, 16f, 8f)
                horizontalLineTo(8f)
                curveTo(7.717f, 8f, 7.479f, 8.096f, 7.287f, 8.288f)
                curveTo(7.096f, 8.479f, 7f, 8.717f, 7f, 9f)
                curveTo(7f, 9.283f, 7.096f, 9.521f, 7.287f, 9.712f)
                curveTo(7.479f, 9.904f, 7.717f, 10f, 8f, 10f)
                close()
                // Dot of radius 0.75 around (12, 4.5), straddling the tab's base at y 4. It winds
                // opposite to the body, so it is cut out as a hole.
                moveTo(12f, 5.25f)
                curveTo(12.217f, 5.25f, 12.396f, 5.179f, 12.538f, 5.037f)
                curveTo(12.679f, 4.896f, 12.75f, 4.717f, 12.75f, 4.5f)
                curveTo(12.75f, 4.283f, 12.679f, 4.104f, 12.538f, 3.963f)
                curveTo(12.396f, 3.821f, 12.217f, 3.75f, 12f, 3.75f)
                curveTo(11.783f, 3.75f, 11.604f, 3.821f, 11.462f, 3.963f)
                curveTo(11.321f, 4.104f, 11.25f, 4.283f, 11.25f, 4.5f)
                curveTo(11.25f, 4.717f, 11.321f, 4.896f, 11.462f, 5.037f)
                curveTo(11.604f, 5.179f, 11.783f, 5.25f, 12f, 5.25f)
                close()
            }
        }.build()
        
        // Hands out the instance just cached, so all reads share one object.
        return _ClipboardFill!!
    }

/**
 * Design-time preview only. The padding keeps the 24 dp icon off the edge, and the null content
 * description leaves it out for accessibility services.
 */
@Preview
@Composable
private fun ClipboardFillPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            imageVector = DaldaroIcons.ClipboardFill,
            contentDescription = null,
        )
    }
}
