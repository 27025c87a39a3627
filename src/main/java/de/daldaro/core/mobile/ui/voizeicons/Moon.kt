/*
 * Defines a 24 by 24 crescent moon glyph as a Compose ImageVector, exposed as an extension
 * property on DaldaroIcons. The getter returns the cached vector when one is present. Otherwise it
 * builds a single black, stroke-less path holding two contours, stores the result and returns it.
 * A preview composable renders the icon through the same getter.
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
 * This getter follows the same build-once pattern as the other icon getters. The first read fills
 * the backing field, and later reads return that same instance.
 */
val DaldaroIcons.Moon: ImageVector
    get() {
        if (_Moon != null) {
            return _Moon!!
        }
        // The viewport and default size are both 24, so at the default size coordinates map one to
        // one onto dp.
        _Moon = ImageVector.Builder(
            name = "Moon",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Crescent: outer contour and inner cut-out
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The outer contour starts near the top tip, rounds the tip, and bites inward
                // along a concave curve to the second tip at about (21, 12.8). It then sweeps the
                // large convex arc through the bottom and left edges back to the start.
                moveTo(11.188f, 3.004f)
                curveTo(11.541f, 2.971f, 11.881f, 3.150f, 12.056f, 3.459f)
                curveTo(12.230f, 3.769f, 12.206f, 4.152f, 11.995f, 4.438f)
                curveTo(11.225f, 5.480f, 10.854f, 6.764f, 10.951f, 8.057f)
                curveTo(11.047f, 9.349f, 11.605f, 10.563f, 12.521f, 11.479f)
                curveTo(13.437f, 12.396f, 14.651f, 12.953f, 15.943f, 13.050f)
                curveTo(17.236f, 13.146f, 18.520f, 12.774f, 19.562f, 12.004f)
                curveTo(19.848f, 11.793f, 20.231f, 11.770f, 20.541f, 11.944f)
                curveTo(20.850f, 12.119f, 21.029f, 12.459f, 20.996f, 12.813f)
                curveTo(20.839f, 14.518f, 20.198f, 16.143f, 19.150f, 17.498f)
                curveTo(18.103f, 18.853f, 16.691f, 19.882f, 15.081f, 20.464f)
                curveTo(13.470f, 21.046f, 11.726f, 21.156f, 10.054f, 20.784f)
                curveTo(8.383f, 20.411f, 6.852f, 19.570f, 5.641f, 18.359f)
                curveTo(4.430f, 17.148f, 3.589f, 15.617f, 3.216f, 13.945f)
                curveTo(2.843f, 12.274f, 2.955f, 10.530f, 3.536f, 8.920f)
                curveTo(4.118f, 7.309f, 5.147f, 5.897f, 6.502f, 4.850f)
                curveTo(7.857f, 3.802f, 9.482f, 3.161f, 11.188f, 3.004f)
                close()
                // The inner contour follows both curves about 1.8 units inside and winds in the
                // opposite direction. Under the default nonzero fill rule, this leaves the
                // interior unfilled, so the crescent is drawn as an outline.
                moveTo(9.564f, 5.200f)
                curveTo(8.862f, 5.454f, 8.201f, 5.815f, 7.605f, 6.276f)
                curveTo(6.521f, 7.114f, 5.698f, 8.244f, 5.232f, 9.532f)
                curveTo(4.767f, 10.821f, 4.678f, 12.216f, 4.976f, 13.553f)
                curveTo(5.274f, 14.891f, 5.947f, 16.115f, 6.916f, 17.084f)
                curveTo(7.885f, 18.053f, 9.110f, 18.726f, 10.447f, 19.024f)
                curveTo(11.784f, 19.323f, 13.179f, 19.233f, 14.468f, 18.768f)
                curveTo(15.756f, 18.303f, 16.886f, 17.480f, 17.724f, 16.396f)
                curveTo(18.185f, 15.800f, 18.545f, 15.137f, 18.799f, 14.436f)
                curveTo(17.850f, 14.779f, 16.832f, 14.924f, 15.810f, 14.848f)
                curveTo(14.087f, 14.719f, 12.467f, 13.976f, 11.246f, 12.755f)
                curveTo(10.024f, 11.533f, 9.281f, 9.913f, 9.153f, 8.190f)
                curveTo(9.076f, 7.168f, 9.220f, 6.150f, 9.564f, 5.200f)
                close()
            }
        }.build()
        // The assignment just above always stores a built vector, so the field is non-null here.
        return _Moon!!
    }

/**
 * This file-private cache stays null until Moon is first read.
 */
private var _Moon: ImageVector? = null

@Preview
@Composable
private fun MoonPreview() {
    // The padded Box only frames the icon for the preview. The null content description leaves the
    // image unlabelled.
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.Moon, contentDescription = null)
    }
}
