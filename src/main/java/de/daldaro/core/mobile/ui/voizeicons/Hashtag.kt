/*
 * Provides a second icon that follows the same pattern. A DaldaroIcons extension property has a
 * getter that builds a 24 by 24 ImageVector on the first read, caches it in a file-private
 * variable and returns the cached instance on every later read. The shape is one filled path made
 * of two closed subpaths, and a private preview renders it for the IDE.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the getter first runs; nothing in this file clears it afterwards.
 */
private var _Hashtag: ImageVector? = null

public val DaldaroIcons.Hashtag: ImageVector
    get() {
        // Returning the cached vector means repeated reads, for example during recomposition, do
        // not rebuild the path.
        if(_Hashtag != null) {
            return _Hashtag!!
        }
        // Both dimensions are 24, so at default size one viewport unit equals one dp.
        _Hashtag = ImageVector.Builder(
            name = "Hashtag",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Filled in opaque black with no stroke, so the stroke settings have no visible
            // effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The outer outline uses straight segments between rounded caps, and each cap is
                // drawn as two cubic curves. For example, the top-right cap runs from (14.154,
                // 6.716) through (15.139, 6.012) to (15.844, 6.997).
                moveTo(10.856f, 6.012f)
                curveTo(11.322f, 6.089f, 11.639f, 6.531f, 11.561f, 6.997f)
                lineTo(11.298f, 8.572f)
                horizontalLineTo(13.846f)
                lineTo(14.154f, 6.716f)
                curveTo(14.231f, 6.25f, 14.673f, 5.934f, 15.139f, 6.012f)
                curveTo(15.605f, 6.089f, 15.922f, 6.531f, 15.844f, 6.997f)
                lineTo(15.584f, 8.572f)
                horizontalLineTo(17.143f)
                curveTo(17.617f, 8.572f, 18f, 8.954f, 18f, 9.428f)
                curveTo(18f, 9.902f, 17.617f, 10.285f, 17.143f, 10.285f)
                horizontalLineTo(15.297f)
                lineTo(14.727f, 13.712f)
                horizontalLineTo(16.286f)
                curveTo(16.76f, 13.712f, 17.143f, 14.095f, 17.143f, 14.569f)
                curveTo(17.143f, 15.043f, 16.76f, 15.426f, 16.286f, 15.426f)
                horizontalLineTo(14.44f)
                lineTo(14.132f, 17.281f)
                curveTo(14.055f, 17.747f, 13.613f, 18.063f, 13.146f, 17.986f)
                curveTo(12.68f, 17.908f, 12.364f, 17.466f, 12.442f, 17f)
                lineTo(12.705f, 15.429f)
                horizontalLineTo(10.157f)
                lineTo(9.849f, 17.284f)
                curveTo(9.772f, 17.75f, 9.33f, 18.066f, 8.863f, 17.988f)
                curveTo(8.397f, 17.911f, 8.081f, 17.469f, 8.159f, 17.003f)
                lineTo(8.416f, 15.426f)
                horizontalLineTo(6.857f)
                curveTo(6.383f, 15.426f, 6f, 15.043f, 6f, 14.569f)
                curveTo(6f, 14.095f, 6.383f, 13.712f, 6.857f, 13.712f)
                horizontalLineTo(8.703f)
                lineTo(9.273f, 10.285f)
                horizontalLineTo(7.714f)
                curveTo(7.24f, 10.285f, 6.857f, 9.902f, 6.857f, 9.428f)
                curveTo(6.857f, 8.954f, 7.24f, 8.572f, 7.714f, 8.572f)
                horizontalLineTo(9.56f)
                lineTo(9.868f, 6.716f)
                curveTo(9.946f, 6.25f, 10.388f, 5.934f, 10.854f, 6.012f)
                // The curve above ends at x 10.854, two thousandths short of the start. This step
                // returns exactly to (10.856, 6.012) before close().
                horizontalLineTo(10.856f)
                close()
                // An inner quadrilateral with corners (11.012, 10.285), (10.441, 13.712), (12.988,
                // 13.712) and (13.559, 10.285). Under NonZero it shows as a gap only where its
                // winding runs opposite to the outer outline, so reversing its point order can
                // fill it in.
                moveTo(11.012f, 10.285f)
                lineTo(10.441f, 13.712f)
                horizontalLineTo(12.988f)
                lineTo(13.559f, 10.285f)
                horizontalLineTo(11.012f)
                close()
            }
        }.build()

        // Assigned just above in the same call, so the assertion cannot fail.
        return _Hashtag!!
    }

/**
 * Only the IDE preview tooling renders this, and it is private to this file.
 */
@Preview
@Composable
private fun HashtagPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The null contentDescription marks the image as decorative for accessibility services.
        Image(
            imageVector = DaldaroIcons.Hashtag,
            contentDescription = null
        )
    }
}
