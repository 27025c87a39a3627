/*
 * Builds a 24 by 24 vector icon of a magnifier crossed by a diagonal slash and exposes it as an
 * extension property on DaldaroIcons. The getter creates the ImageVector on first read, stores it
 * in a file-private variable and returns that same instance on later reads. All the geometry is
 * one black-filled path made of three subpaths: the ring's lower arc with the handle, the slash
 * with the ring's upper arc, and the cut-away inside of the lens. A preview composable renders the
 * icon in the IDE.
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
 * Cache for the built vector. It stays null until the getter first runs and is never reset, so
 * later reads skip rebuilding the path.
 */
private var _magnifierSlash: ImageVector? = null

public val DaldaroIcons.MagnifierSlash: ImageVector
    get() {
        // Fast path: once the vector is built, the cached instance is returned without touching
        // the builder.
        if (_magnifierSlash != null) return _magnifierSlash!!
        // Viewport and default size are both 24, so one path unit is one dp at default size. Drawn
        // at 48dp, the lens centre at 10.417 lands near 20.8dp.
        _magnifierSlash = ImageVector.Builder(
            name = "MagnifierSlash",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The shape comes only from fill. With stroke null and width 0, the cap, join and
            // miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Lower-right arc of the ring, with its outer edge at radius 18.333 − 10.417 =
                // 7.916 around (10.417, 10.417). It starts with a rounded end just below where the
                // slash crosses.
                moveTo(16.433f, 10.417f)
                curveTo(16.433f, 10.0f, 16.391f, 9.594f, 16.311f, 9.203f)
                curveTo(16.206f, 8.689f, 16.538f, 8.187f, 17.051f, 8.082f)
                curveTo(17.565f, 7.977f, 18.068f, 8.309f, 18.173f, 8.823f)
                curveTo(18.278f, 9.338f, 18.333f, 9.872f, 18.333f, 10.417f)
                curveTo(18.333f, 12.26f, 17.701f, 13.955f, 16.644f, 15.3f)
                // The handle runs at 45 degrees out to a rounded tip near (20.55, 20.55) and back.
                // It is about 1.9 units wide, the same as the ring's thickness of 7.916 − 6.017.
                lineTo(21.222f, 19.878f)
                curveTo(21.593f, 20.249f, 21.593f, 20.851f, 21.222f, 21.222f)
                curveTo(20.851f, 21.593f, 20.249f, 21.593f, 19.878f, 21.222f)
                lineTo(15.3f, 16.644f)
                curveTo(13.955f, 17.701f, 12.26f, 18.333f, 10.417f, 18.333f)
                curveTo(9.856f, 18.333f, 9.307f, 18.275f, 8.777f, 18.163f)
                curveTo(8.264f, 18.055f, 7.936f, 17.551f, 8.044f, 17.038f)
                curveTo(8.152f, 16.524f, 8.656f, 16.196f, 9.169f, 16.304f)
                curveTo(9.571f, 16.389f, 9.988f, 16.433f, 10.417f, 16.433f)
                curveTo(12.078f, 16.433f, 13.582f, 15.759f, 14.67f, 14.67f)
                curveTo(14.674f, 14.667f, 14.677f, 14.664f, 14.681f, 14.661f)
                curveTo(15.764f, 13.573f, 16.433f, 12.073f, 16.433f, 10.417f)
                close()
                // Slash from top right to bottom left with rounded ends. It carries the ring's
                // upper-left arc, which runs from (4.188, 15.3) around to (15.3, 4.188).
                moveTo(16.711f, 2.778f)
                curveTo(17.082f, 2.407f, 17.684f, 2.407f, 18.055f, 2.778f)
                curveTo(18.426f, 3.149f, 18.426f, 3.751f, 18.055f, 4.122f)
                lineTo(4.122f, 18.055f)
                curveTo(3.751f, 18.426f, 3.149f, 18.426f, 2.778f, 18.055f)
                curveTo(2.407f, 17.684f, 2.407f, 17.082f, 2.778f, 16.711f)
                lineTo(4.188f, 15.3f)
                curveTo(3.132f, 13.955f, 2.5f, 12.26f, 2.5f, 10.417f)
                curveTo(2.5f, 6.045f, 6.045f, 2.5f, 10.417f, 2.5f)
                curveTo(12.26f, 2.5f, 13.955f, 3.132f, 15.3f, 4.188f)
                lineTo(16.711f, 2.778f)
                close()
                // Inner lens edge of radius 10.417 − 4.4 = 6.017, closed by a straight chord along
                // the slash. Under the default non-zero fill rule it cuts a hole only because it
                // winds opposite to the outer arc; reversing its points would fill the lens.
                moveTo(4.4f, 10.417f)
                curveTo(4.4f, 11.736f, 4.824f, 12.954f, 5.544f, 13.945f)
                lineTo(13.945f, 5.544f)
                curveTo(12.954f, 4.824f, 11.736f, 4.4f, 10.417f, 4.4f)
                curveTo(7.094f, 4.4f, 4.4f, 7.094f, 4.4f, 10.417f)
                close()
            }
        }.build()

        return _magnifierSlash!!
    }

@Preview
@Composable
private fun MagnifierSlashPreview() {
    // Preview shown only by tooling. The 12dp padding keeps the icon off the frame edge, and the
    // null content description marks the image as decorative.
    Box(Modifier.padding(12.dp), Alignment.TopStart) {
        Image(DaldaroIcons.MagnifierSlash, contentDescription = null)
    }
}
