/*
 * Defines a right-pointing chevron as a Compose ImageVector on DaldaroIcons, with a preview
 * composable that draws it. The first read of the getter builds the vector and stores it in a
 * private file-level variable; later reads return that stored instance. The path mirrors the left
 * chevron across the vertical line x = 12. It is a single filled outline, so width changes must be
 * made in the coordinates, not in stroke settings.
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

// Lazily built and cached vector
private var _ChevronRight: ImageVector? = null

val DaldaroIcons.ChevronRight: ImageVector
    get() {
        // A non-null field holds the vector built on an earlier read, and it is returned as is.
        if (_ChevronRight != null) {
            return _ChevronRight!!
        }
        // One path unit equals one dp at the 24dp default size, since the viewport is also 24
        // units wide.
        _ChevronRight = Builder(
            name = "ChevronRight", defaultWidth = 24.dp, defaultHeight =
            24.dp, viewportWidth = 24f, viewportHeight = 24f
        )
            .apply {
                path(
                    fill = SolidColor(Color.Black), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero
                ) {
                    // Each x here is 24 minus the matching x in the left chevron; for example,
                    // 9.233 = 24 − 14.767. The y values are unchanged. The point therefore sits
                    // near x 15.38 at y 12, and the inner corner is (13.449, 12.0).
                    moveTo(9.233f, 7.784f)
                    curveTo(8.922f, 7.473f, 8.922f, 6.969f, 9.233f, 6.658f)
                    curveTo(9.544f, 6.347f, 10.049f, 6.347f, 10.359f, 6.658f)
                    lineTo(15.138f, 11.437f)
                    curveTo(15.449f, 11.748f, 15.449f, 12.252f, 15.138f, 12.563f)
                    lineTo(10.359f, 17.342f)
                    curveTo(10.049f, 17.653f, 9.544f, 17.653f, 9.233f, 17.342f)
                    curveTo(8.922f, 17.031f, 8.922f, 16.527f, 9.233f, 16.215f)
                    lineTo(13.449f, 12.0f)
                    lineTo(9.233f, 7.784f)
                    close()
                }
            }.build()
        return _ChevronRight!!
    }

@Preview
@Composable
private fun ChevronRightPreview() {
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        // The null content description leaves this preview image without an accessibility label.
        Image(
            imageVector = DaldaroIcons.ChevronRight,
            contentDescription = null
        )
    }
}
