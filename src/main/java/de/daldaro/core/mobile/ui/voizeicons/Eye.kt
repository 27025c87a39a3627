/*
 * Builds a 24 by 24 dp filled eye icon with a ring at its centre and exposes it as an extension
 * property on DaldaroIcons. The getter runs ImageVector.Builder once and keeps the result in a
 * file-private variable. Later reads return that same instance. All shapes sit in one black path
 * whose four closed subpaths rely on opposite winding to leave holes. A preview composable renders
 * the icon for the IDE.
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
 * Holds the built vector. It is null until DaldaroIcons.Eye is first read, and nothing in this
 * file resets it.
 */
private var cachedEye: ImageVector? = null

public val DaldaroIcons.Eye: ImageVector
    get() {
        if (cachedEye != null) {
            return cachedEye!!
        }
        cachedEye = ImageVector.Builder(
            name = "Eye",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The stroke is null, so the zero stroke width and the miter value have no visible
            // effect; only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(12.0f, 4.242f)
                curveTo(17.212f, 4.242f, 20.206f, 7.974f, 21.444f, 10.159f)
                curveTo(22.093f, 11.303f, 22.093f, 12.696f, 21.444f, 13.84f)
                curveTo(20.206f, 16.025f, 17.212f, 19.758f, 12.0f, 19.758f)
                curveTo(6.787f, 19.758f, 3.793f, 16.025f, 2.556f, 13.84f)
                curveTo(1.907f, 12.696f, 1.907f, 11.303f, 2.556f, 10.159f)
                curveTo(3.793f, 7.974f, 6.788f, 4.242f, 12.0f, 4.242f)
                close()
                // This contour follows the outer one but runs counterclockwise on screen: top,
                // left, bottom, right. Under the default non-zero rule its interior gets winding 1
                // − 1 = 0 and stays empty. That leaves a band about 1.86 units thick (6.103 −
                // 4.242).
                moveTo(12.0f, 6.103f)
                curveTo(7.792f, 6.103f, 5.289f, 9.111f, 4.176f, 11.077f)
                curveTo(3.85f, 11.652f, 3.85f, 12.348f, 4.176f, 12.923f)
                curveTo(5.289f, 14.889f, 7.792f, 17.896f, 12.0f, 17.896f)
                curveTo(16.208f, 17.896f, 18.711f, 14.889f, 19.824f, 12.923f)
                curveTo(20.15f, 12.348f, 20.15f, 11.652f, 19.824f, 11.077f)
                curveTo(18.711f, 9.111f, 16.208f, 6.103f, 12.0f, 6.103f)
                close()
                // The small circle, radius about 2.48 (14.482 − 12), runs counterclockwise. The
                // next one, radius about 4.35 (16.345 − 12), runs clockwise. Only the ring between
                // them fills, and flipping either direction would fill the whole disc.
                moveTo(14.482f, 12.0f)
                curveTo(14.482f, 10.629f, 13.371f, 9.517f, 12.0f, 9.517f)
                curveTo(10.629f, 9.517f, 9.517f, 10.629f, 9.517f, 12.0f)
                curveTo(9.518f, 13.372f, 10.629f, 14.483f, 12.0f, 14.483f)
                curveTo(13.371f, 14.483f, 14.482f, 13.372f, 14.482f, 12.0f)
                close()
                moveTo(16.345f, 12.0f)
                curveTo(16.344f, 14.4f, 14.399f, 16.345f, 12.0f, 16.345f)
                curveTo(9.601f, 16.345f, 7.655f, 14.4f, 7.655f, 12.0f)
                curveTo(7.655f, 9.601f, 9.6f, 7.655f, 12.0f, 7.655f)
                curveTo(14.399f, 7.655f, 16.345f, 9.601f, 16.345f, 12.0f)
                close()
            }
        }.build()

        return cachedEye!!
    }

@Preview
@Composable
private fun EyePreview() {
    // The 12 dp padding gives the preview a margin. The null content description leaves the image
    // without an accessibility label.
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.Eye, null)
    }
}
