/*
 * Builds a 24 by 24 icon as a Compose ImageVector and exposes it as an extension property on
 * DaldaroIcons. The icon is one filled path made of four subpaths: a contour on the lower left
 * that ends in a pointed tip near the bottom, a tiny sliver, and the outer and inner edges of a
 * larger shape at the upper right. The getter looks in a file-private cache first. Only when the
 * cache is empty does it run the builder, and it stores the result through also. The private
 * preview reads the same property, so it follows the same build-then-cache path.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

 /**
  * Holds the built vector; null means the getter has not yet been read. Nothing in this file
  * resets it, so after the first build every read returns the same ImageVector instance.
  */
 private var chatbubblesOutlineCache: ImageVector? = null

/**
 * Preview for the IDE only: draws the icon at its default 24dp size with 12dp of padding, pinned
 * to the top-start corner. contentDescription is null, so accessibility services treat the image
 * as decorative.
 */
@Composable
@Preview(showBackground = true)
private fun ChatbubblesOutlinePreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(DaldaroIcons.ChatbubblesOutline, contentDescription = null)
    }
}

/**
 * Returns the cached vector when there is one; otherwise it builds and caches it. The default size
 * of 24dp matches the 24 by 24 viewport, so one path unit is 1dp at default size. For example, the
 * point (13.495, 2.0) lands 13.495dp from the left and 2dp from the top.
 */
val DaldaroIcons.ChatbubblesOutline: ImageVector
    get() {
        val cached = chatbubblesOutlineCache
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "ChatbubblesOutline",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All subpaths share this one path. stroke is null with zero width, so only the fill
            // is drawn, in opaque black (alpha byte FF).
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0f) {
                // First subpath: from (2.922, 10.501) it runs down the left side to a tip near
                // (3.974, 22.0), then back up along an inner edge to its start before close.
                moveTo(2.922f, 10.501f)
                curveTo(3.172f, 10.052f, 3.739f, 9.891f, 4.188f, 10.140f)
                curveTo(4.636f, 10.390f, 4.798f, 10.957f, 4.548f, 11.406f)
                curveTo(4.060f, 12.283f, 3.823f, 13.279f, 3.865f, 14.283f)
                curveTo(3.902f, 15.161f, 4.151f, 16.015f, 4.587f, 16.773f)
                lineTo(4.786f, 17.092f)
                lineTo(4.790f, 17.097f)
                curveTo(4.851f, 17.190f, 4.927f, 17.314f, 4.985f, 17.451f)
                curveTo(5.034f, 17.567f, 5.134f, 17.836f, 5.062f, 18.160f)
                curveTo(5.062f, 18.164f, 5.055f, 18.198f, 5.040f, 18.275f)
                curveTo(5.024f, 18.354f, 5.004f, 18.462f, 4.979f, 18.591f)
                curveTo(4.929f, 18.847f, 4.865f, 19.181f, 4.801f, 19.514f)
                curveTo(4.783f, 19.607f, 4.764f, 19.701f, 4.746f, 19.792f)
                lineTo(6.216f, 19.218f)
                curveTo(6.602f, 19.067f, 7.032f, 19.070f, 7.415f, 19.227f)
                curveTo(8.151f, 19.513f, 8.951f, 19.686f, 9.731f, 19.686f)
                curveTo(10.792f, 19.687f, 11.836f, 19.407f, 12.754f, 18.874f)
                curveTo(13.198f, 18.616f, 13.768f, 18.768f, 14.026f, 19.213f)
                curveTo(14.283f, 19.657f, 14.132f, 20.226f, 13.688f, 20.484f)
                curveTo(12.486f, 21.181f, 11.120f, 21.548f, 9.731f, 21.547f)
                curveTo(8.709f, 21.547f, 7.706f, 21.326f, 6.807f, 20.984f)
                lineTo(4.443f, 21.910f)
                lineTo(4.442f, 21.908f)
                curveTo(4.296f, 21.967f, 4.141f, 21.998f, 3.984f, 21.999f)
                curveTo(3.982f, 21.999f, 3.980f, 21.999f, 3.978f, 21.999f)
                curveTo(3.977f, 21.999f, 3.975f, 22.000f, 3.974f, 22.000f)
                curveTo(3.683f, 22.000f, 3.400f, 21.901f, 3.172f, 21.719f)
                lineTo(3.163f, 21.713f)
                lineTo(3.155f, 21.705f)
                curveTo(2.979f, 21.558f, 2.846f, 21.367f, 2.769f, 21.151f)
                curveTo(2.694f, 20.936f, 2.677f, 20.705f, 2.720f, 20.481f)
                curveTo(2.721f, 20.480f, 2.721f, 20.477f, 2.721f, 20.475f)
                curveTo(2.722f, 20.470f, 2.724f, 20.462f, 2.726f, 20.452f)
                curveTo(2.730f, 20.433f, 2.734f, 20.405f, 2.741f, 20.369f)
                curveTo(2.755f, 20.298f, 2.775f, 20.195f, 2.799f, 20.071f)
                curveTo(2.846f, 19.825f, 2.910f, 19.494f, 2.974f, 19.162f)
                curveTo(3.053f, 18.752f, 3.136f, 18.322f, 3.189f, 18.047f)
                curveTo(2.471f, 16.947f, 2.061f, 15.674f, 2.006f, 14.360f)
                curveTo(1.950f, 13.014f, 2.267f, 11.678f, 2.922f, 10.501f)
                close()
                // Second subpath: spans only about 0.002 units around (4.547, 20.83), which is far
                // below one pixel at 24dp.
                moveTo(4.547f, 20.831f)
                verticalLineTo(20.833f)
                lineTo(4.546f, 20.832f)
                curveTo(4.547f, 20.830f, 4.548f, 20.828f, 4.548f, 20.825f)
                lineTo(4.547f, 20.831f)
                close()
                // Outer edge of the larger shape. From the top at (13.495, 2.0) it runs clockwise
                // across the right edge at x = 22, out to a corner near (21.24, 17.1), along the
                // bottom near y = 18.5, and back up the left side at x = 4.978.
                moveTo(13.495f, 2.000f)
                curveTo(18.166f, 2.000f, 22.012f, 5.641f, 21.999f, 10.212f)
                lineTo(22.000f, 10.213f)
                curveTo(21.999f, 11.801f, 21.525f, 13.352f, 20.638f, 14.669f)
                lineTo(20.623f, 14.692f)
                lineTo(20.607f, 14.714f)
                curveTo(20.597f, 14.726f, 20.588f, 14.739f, 20.579f, 14.752f)
                lineTo(21.242f, 17.107f)
                horizontalLineTo(21.240f)
                curveTo(21.268f, 17.205f, 21.287f, 17.305f, 21.295f, 17.406f)
                lineTo(21.298f, 17.441f)
                verticalLineTo(17.477f)
                curveTo(21.298f, 17.816f, 21.163f, 18.141f, 20.924f, 18.381f)
                curveTo(20.684f, 18.621f, 20.358f, 18.756f, 20.019f, 18.756f)
                horizontalLineTo(19.972f)
                lineTo(19.924f, 18.751f)
                curveTo(19.792f, 18.738f, 19.662f, 18.705f, 19.538f, 18.658f)
                lineTo(17.065f, 17.782f)
                lineTo(17.042f, 17.774f)
                lineTo(17.019f, 17.764f)
                curveTo(16.994f, 17.754f, 16.967f, 17.749f, 16.940f, 17.749f)
                horizontalLineTo(16.937f)
                curveTo(16.911f, 17.749f, 16.883f, 17.754f, 16.858f, 17.763f)
                lineTo(16.857f, 17.762f)
                curveTo(16.715f, 17.816f, 16.199f, 18.007f, 15.669f, 18.152f)
                curveTo(15.160f, 18.291f, 14.162f, 18.521f, 13.365f, 18.521f)
                curveTo(8.656f, 18.521f, 4.978f, 14.755f, 4.978f, 10.217f)
                curveTo(4.978f, 9.650f, 5.040f, 9.083f, 5.160f, 8.529f)
                lineTo(5.244f, 8.180f)
                curveTo(6.187f, 4.609f, 9.542f, 2.000f, 13.495f, 2.000f)
                close()
                // Inner edge, traced the other way round: left, bottom, right, then top. Under
                // Compose's default non-zero fill rule, opposite winding leaves this interior
                // unfilled, so only the band between the two edges is painted. At the top the band
                // is 3.86 minus 2.0, or 1.86 units thick.
                moveTo(6.847f, 10.544f)
                curveTo(7.018f, 13.908f, 9.799f, 16.660f, 13.365f, 16.660f)
                curveTo(13.901f, 16.660f, 14.700f, 16.488f, 15.177f, 16.357f)
                curveTo(15.629f, 16.233f, 16.087f, 16.066f, 16.201f, 16.022f)
                lineTo(16.202f, 16.022f)
                curveTo(16.436f, 15.934f, 16.683f, 15.889f, 16.933f, 15.888f)
                horizontalLineTo(16.935f)
                curveTo(17.193f, 15.887f, 17.447f, 15.937f, 17.687f, 16.030f)
                lineTo(17.688f, 16.029f)
                lineTo(19.151f, 16.548f)
                lineTo(18.735f, 15.069f)
                lineTo(18.734f, 15.066f)
                curveTo(18.641f, 14.730f, 18.715f, 14.429f, 18.766f, 14.267f)
                curveTo(18.824f, 14.086f, 18.906f, 13.927f, 18.971f, 13.816f)
                lineTo(18.977f, 13.807f)
                lineTo(19.049f, 13.694f)
                curveTo(19.064f, 13.671f, 19.081f, 13.648f, 19.098f, 13.625f)
                curveTo(19.775f, 12.616f, 20.138f, 11.427f, 20.139f, 10.211f)
                verticalLineTo(10.210f)
                curveTo(20.151f, 6.741f, 17.213f, 3.860f, 13.495f, 3.860f)
                curveTo(10.259f, 3.861f, 7.598f, 6.060f, 6.979f, 8.922f)
                lineTo(6.978f, 8.924f)
                curveTo(6.886f, 9.349f, 6.839f, 9.782f, 6.838f, 10.217f)
                lineTo(6.847f, 10.544f)
                close()
            }
        }.build().also { chatbubblesOutlineCache = it }
    }
