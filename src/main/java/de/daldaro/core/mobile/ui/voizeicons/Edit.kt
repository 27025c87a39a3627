/*
 * Defines DaldaroIcons.Edit, a 24 by 24 vector built from two black filled paths, and a preview
 * that draws it. The extension getter builds the ImageVector on its first read and stores it in
 * the private cache below. Every later read hands back that stored object, so the path commands
 * run only once. The preview reads the same getter, so it shows exactly what callers receive.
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
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Cache for the built vector. It stays null until DaldaroIcons.Edit is first read, and every later
 * read returns that same instance.
 */
private var _Edit: ImageVector? = null

/**
 * Private composable for the Compose tooling preview only. The 12 dp padding keeps the icon clear
 * of the preview frame's edge. The null contentDescription makes accessibility services skip the
 * image.
 */
@Preview
@Composable
private fun EditPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(imageVector = DaldaroIcons.Edit, contentDescription = null)
    }
}

public val DaldaroIcons.Edit: ImageVector
    get() {
        // Fast path: once the cache is set, each read returns the stored object without touching
        // the builder, so callers always get the same instance.
        if (_Edit != null) return _Edit!!
        // Viewport and default size are both 24, so one path unit maps to 1 dp at the default
        // size. Drawn at 48 dp instead, the point (12, 12) lands at (24 dp, 24 dp).
        _Edit = Builder(name = "Edit", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // First path is a diagonal strip with rounded ends, running from about (13.4, 5.2) to
            // (18.8, 10.6). Stroke is null, so the stroke width, cap, join and miter arguments
            // have no visible effect and only the black fill paints.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(13.354f, 5.189f)
                curveTo(13.745f, 4.798f, 14.378f, 4.798f, 14.769f, 5.189f)
                lineTo(18.81f, 9.23f)
                curveTo(19.2f, 9.62f, 19.2f, 10.253f, 18.81f, 10.644f)
                curveTo(18.419f, 11.034f, 17.786f, 11.034f, 17.396f, 10.644f)
                lineTo(13.354f, 6.603f)
                curveTo(12.964f, 6.212f, 12.964f, 5.579f, 13.354f, 5.189f)
                close()
            }
            // Second path holds two subpaths: an outer contour starting at (14.748, 3.797) and an
            // inner one starting at (18.79, 5.211).
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(14.748f, 3.797f)
                curveTo(16.254f, 2.289f, 18.697f, 2.29f, 20.204f, 3.797f)
                curveTo(21.711f, 5.302f, 21.71f, 7.744f, 20.204f, 9.251f)
                lineTo(20.202f, 9.253f)
                curveTo(20.201f, 9.254f, 20.199f, 9.255f, 20.197f, 9.257f)
                curveTo(20.193f, 9.261f, 20.187f, 9.267f, 20.179f, 9.275f)
                lineTo(19.836f, 9.619f)
                curveTo(19.6f, 9.854f, 19.263f, 10.191f, 18.854f, 10.599f)
                curveTo(18.037f, 11.417f, 16.935f, 12.52f, 15.792f, 13.662f)
                lineTo(10.434f, 19.02f)
                curveTo(9.966f, 19.488f, 9.267f, 19.833f, 8.616f, 20.092f)
                curveTo(7.934f, 20.362f, 7.17f, 20.586f, 6.47f, 20.765f)
                curveTo(5.767f, 20.945f, 5.107f, 21.083f, 4.625f, 21.177f)
                curveTo(4.383f, 21.223f, 4.185f, 21.259f, 4.045f, 21.283f)
                curveTo(3.976f, 21.295f, 3.92f, 21.305f, 3.882f, 21.311f)
                curveTo(3.872f, 21.313f, 3.862f, 21.314f, 3.854f, 21.315f)
                curveTo(3.844f, 21.317f, 3.833f, 21.318f, 3.823f, 21.32f)
                curveTo(3.51f, 21.37f, 3.188f, 21.27f, 2.959f, 21.042f)
                lineTo(2.959f, 21.04f)
                curveTo(2.722f, 20.803f, 2.623f, 20.467f, 2.685f, 20.144f)
                curveTo(2.686f, 20.137f, 2.687f, 20.127f, 2.689f, 20.117f)
                curveTo(2.695f, 20.079f, 2.704f, 20.024f, 2.716f, 19.955f)
                curveTo(2.74f, 19.816f, 2.776f, 19.617f, 2.823f, 19.375f)
                curveTo(2.916f, 18.892f, 3.055f, 18.232f, 3.235f, 17.529f)
                curveTo(3.414f, 16.829f, 3.639f, 16.066f, 3.909f, 15.384f)
                curveTo(4.167f, 14.733f, 4.512f, 14.034f, 4.98f, 13.566f)
                lineTo(10.338f, 8.208f)
                curveTo(11.481f, 7.066f, 12.583f, 5.962f, 13.4f, 5.145f)
                curveTo(13.809f, 4.737f, 14.146f, 4.4f, 14.381f, 4.165f)
                curveTo(14.499f, 4.047f, 14.59f, 3.955f, 14.653f, 3.892f)
                curveTo(14.684f, 3.861f, 14.709f, 3.837f, 14.725f, 3.821f)
                curveTo(14.733f, 3.813f, 14.739f, 3.807f, 14.743f, 3.802f)
                curveTo(14.745f, 3.801f, 14.747f, 3.8f, 14.748f, 3.799f)
                lineTo(14.748f, 3.797f)
                close()
                // The inner contour runs the opposite way round to the outer one. Under NonZero
                // filling, the winding number inside it is zero, so that area stays unpainted and
                // only the band between the two contours is filled.
                moveTo(18.79f, 5.211f)
                curveTo(18.109f, 4.53f, 17.032f, 4.488f, 16.304f, 5.083f)
                lineTo(16.164f, 5.211f)
                lineTo(16.162f, 5.213f)
                curveTo(16.161f, 5.214f, 16.159f, 5.215f, 16.157f, 5.217f)
                curveTo(16.153f, 5.221f, 16.147f, 5.227f, 16.139f, 5.235f)
                lineTo(15.795f, 5.579f)
                curveTo(15.56f, 5.814f, 15.223f, 6.151f, 14.814f, 6.559f)
                curveTo(13.997f, 7.376f, 12.895f, 8.48f, 11.752f, 9.622f)
                lineTo(6.394f, 14.98f)
                curveTo(6.231f, 15.144f, 6.007f, 15.518f, 5.768f, 16.121f)
                curveTo(5.541f, 16.694f, 5.341f, 17.368f, 5.172f, 18.025f)
                curveTo(5.078f, 18.393f, 4.996f, 18.749f, 4.926f, 19.072f)
                curveTo(5.249f, 19.002f, 5.607f, 18.922f, 5.975f, 18.828f)
                curveTo(6.633f, 18.66f, 7.306f, 18.459f, 7.878f, 18.232f)
                curveTo(8.482f, 17.993f, 8.857f, 17.77f, 9.02f, 17.606f)
                curveTo(9.651f, 16.975f, 12.093f, 14.532f, 14.377f, 12.248f)
                lineTo(17.44f, 9.185f)
                curveTo(17.849f, 8.777f, 18.186f, 8.44f, 18.421f, 8.205f)
                curveTo(18.539f, 8.087f, 18.63f, 7.995f, 18.693f, 7.932f)
                lineTo(18.783f, 7.843f)
                curveTo(18.785f, 7.84f, 18.787f, 7.84f, 18.788f, 7.839f)
                lineTo(18.789f, 7.838f)
                curveTo(18.789f, 7.838f, 18.789f, 7.837f, 19.497f, 8.544f)
                lineTo(18.79f, 7.837f)
                curveTo(19.515f, 7.111f, 19.514f, 5.934f, 18.79f, 5.211f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the value was assigned just above.
        return _Edit!!
    }
