/*
 * Defines the Sparkles icon as an ImageVector extension property on DaldaroIcons, plus a preview
 * of it. The getter builds the vector once from three filled subpaths, stores it in the private
 * nullable field below, and returns that same instance on later reads. The preview composable only
 * reads the property, so it uses the same cached path as app code.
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
 * The vector is built on the first read only; each later read returns the cached instance instead
 * of building the path data again.
 */
public val DaldaroIcons.Sparkles: ImageVector
    get() {
        // Null means no read has happened yet, so the build below runs.
        if (_Sparkles != null) {
            return _Sparkles!!
        }
        // The 24 by 24 viewport matches the 24dp default size, so one path unit draws as 1dp at
        // default size. For example, the large star's center at (10.125, 14.5) lands 10.125dp from
        // the left and 14.5dp from the top.
        _Sparkles = Builder(name = "Sparkles", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // All three shapes share this one path, filled opaque black in ARGB with no stroke.
            // The stroke cap, join and miter values have no visible effect while stroke is null.
            // NonZero fill keeps every area enclosed by the three closed subpaths solid.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The large four-pointed star starts at its bottom tip (10.125, 22.0). Its tips
                // are at bottom, left (2.623, 14.5), top (10.125, 6.998) and right (17.625,
                // 14.52), and it runs counterclockwise on screen. The pairs of curves round each
                // tip and each inner corner.
                moveTo(10.125f, 22.0f)
                curveTo(9.927f, 22.001f, 9.734f, 21.942f, 9.571f, 21.83f)
                curveTo(9.408f, 21.719f, 9.283f, 21.56f, 9.213f, 21.375f)
                // Each straight edge runs from a rounded tip toward a rounded inner corner near
                // the center. This first one goes from the bottom tip to the corner near (7.5,
                // 17.1), which gives the star its concave sides.
                lineTo(7.657f, 17.328f)
                curveTo(7.625f, 17.247f, 7.577f, 17.173f, 7.515f, 17.111f)
                curveTo(7.453f, 17.049f, 7.379f, 17.001f, 7.298f, 16.969f)
                lineTo(3.249f, 15.412f)
                curveTo(3.065f, 15.341f, 2.906f, 15.216f, 2.794f, 15.053f)
                curveTo(2.683f, 14.891f, 2.623f, 14.698f, 2.623f, 14.5f)
                curveTo(2.623f, 14.303f, 2.683f, 14.11f, 2.794f, 13.947f)
                curveTo(2.906f, 13.784f, 3.065f, 13.659f, 3.249f, 13.588f)
                lineTo(7.296f, 12.032f)
                curveTo(7.378f, 12.0f, 7.452f, 11.952f, 7.514f, 11.891f)
                curveTo(7.576f, 11.829f, 7.624f, 11.755f, 7.655f, 11.673f)
                lineTo(9.213f, 7.625f)
                curveTo(9.284f, 7.44f, 9.409f, 7.282f, 9.572f, 7.17f)
                curveTo(9.734f, 7.058f, 9.927f, 6.998f, 10.125f, 6.998f)
                curveTo(10.322f, 6.998f, 10.515f, 7.058f, 10.678f, 7.17f)
                curveTo(10.841f, 7.282f, 10.966f, 7.44f, 11.036f, 7.625f)
                lineTo(12.593f, 11.672f)
                curveTo(12.624f, 11.753f, 12.673f, 11.828f, 12.734f, 11.889f)
                curveTo(12.796f, 11.951f, 12.87f, 11.999f, 12.952f, 12.031f)
                lineTo(16.976f, 13.579f)
                curveTo(17.167f, 13.65f, 17.333f, 13.779f, 17.449f, 13.947f)
                curveTo(17.565f, 14.116f, 17.627f, 14.316f, 17.625f, 14.52f)
                curveTo(17.622f, 14.715f, 17.561f, 14.903f, 17.45f, 15.062f)
                curveTo(17.338f, 15.221f, 17.182f, 15.343f, 17.0f, 15.412f)
                lineTo(12.953f, 16.968f)
                curveTo(12.872f, 17.0f, 12.797f, 17.048f, 12.736f, 17.11f)
                curveTo(12.674f, 17.171f, 12.626f, 17.246f, 12.594f, 17.327f)
                lineTo(11.036f, 21.375f)
                curveTo(10.966f, 21.56f, 10.841f, 21.719f, 10.678f, 21.83f)
                curveTo(10.515f, 21.942f, 10.322f, 22.001f, 10.125f, 22.0f)
                // Closing the subpath joins it back to the bottom tip. The next moveTo then starts
                // a separate shape in the same path.
                close()
                // The small star in the top-left starts at its bottom tip. It spans 1.999 to 8.875
                // on both axes, so its center is near (5.437, 5.437).
                moveTo(5.437f, 8.875f)
                curveTo(5.321f, 8.875f, 5.208f, 8.84f, 5.113f, 8.774f)
                curveTo(5.017f, 8.709f, 4.944f, 8.616f, 4.902f, 8.508f)
                lineTo(4.244f, 6.795f)
                curveTo(4.229f, 6.758f, 4.207f, 6.724f, 4.179f, 6.695f)
                curveTo(4.151f, 6.667f, 4.117f, 6.645f, 4.079f, 6.631f)
                lineTo(2.366f, 5.972f)
                curveTo(2.258f, 5.93f, 2.165f, 5.857f, 2.1f, 5.762f)
                curveTo(2.034f, 5.666f, 1.999f, 5.553f, 1.999f, 5.437f)
                curveTo(1.999f, 5.321f, 2.034f, 5.208f, 2.1f, 5.113f)
                curveTo(2.165f, 5.017f, 2.258f, 4.944f, 2.366f, 4.902f)
                lineTo(4.079f, 4.244f)
                curveTo(4.116f, 4.229f, 4.15f, 4.207f, 4.179f, 4.179f)
                curveTo(4.207f, 4.151f, 4.229f, 4.117f, 4.244f, 4.079f)
                lineTo(4.896f, 2.382f)
                curveTo(4.933f, 2.282f, 4.996f, 2.194f, 5.08f, 2.127f)
                curveTo(5.163f, 2.061f, 5.262f, 2.018f, 5.368f, 2.004f)
                curveTo(5.495f, 1.988f, 5.623f, 2.016f, 5.732f, 2.082f)
                curveTo(5.842f, 2.147f, 5.926f, 2.248f, 5.972f, 2.367f)
                lineTo(6.63f, 4.079f)
                curveTo(6.645f, 4.117f, 6.667f, 4.151f, 6.695f, 4.179f)
                curveTo(6.723f, 4.207f, 6.757f, 4.229f, 6.795f, 4.244f)
                lineTo(8.507f, 4.902f)
                curveTo(8.616f, 4.944f, 8.708f, 5.017f, 8.774f, 5.113f)
                curveTo(8.84f, 5.208f, 8.875f, 5.321f, 8.875f, 5.437f)
                curveTo(8.875f, 5.553f, 8.84f, 5.666f, 8.774f, 5.762f)
                curveTo(8.708f, 5.857f, 8.616f, 5.93f, 8.507f, 5.972f)
                lineTo(6.795f, 6.631f)
                curveTo(6.757f, 6.645f, 6.723f, 6.667f, 6.695f, 6.695f)
                curveTo(6.667f, 6.724f, 6.645f, 6.758f, 6.63f, 6.795f)
                lineTo(5.972f, 8.508f)
                curveTo(5.93f, 8.616f, 5.857f, 8.709f, 5.761f, 8.774f)
                curveTo(5.666f, 8.84f, 5.553f, 8.875f, 5.437f, 8.875f)
                close()
                // The medium star in the top-right spans x 13.25 to 22.0 and y 3.254 to 12.0, so
                // its center is at (17.625, 7.625). Its tips reach the right and bottom edges of
                // the viewport.
                moveTo(17.625f, 12.0f)
                curveTo(17.499f, 12.0f, 17.375f, 11.962f, 17.271f, 11.89f)
                curveTo(17.167f, 11.818f, 17.087f, 11.717f, 17.042f, 11.599f)
                lineTo(16.15f, 9.28f)
                curveTo(16.134f, 9.239f, 16.11f, 9.202f, 16.079f, 9.171f)
                curveTo(16.048f, 9.14f, 16.011f, 9.116f, 15.97f, 9.1f)
                lineTo(13.651f, 8.208f)
                curveTo(13.533f, 8.163f, 13.432f, 8.083f, 13.36f, 7.979f)
                curveTo(13.289f, 7.874f, 13.25f, 7.751f, 13.25f, 7.625f)
                curveTo(13.25f, 7.499f, 13.289f, 7.375f, 13.36f, 7.271f)
                curveTo(13.432f, 7.167f, 13.533f, 7.087f, 13.651f, 7.042f)
                lineTo(15.97f, 6.149f)
                curveTo(16.011f, 6.134f, 16.048f, 6.11f, 16.079f, 6.079f)
                curveTo(16.11f, 6.048f, 16.134f, 6.011f, 16.15f, 5.97f)
                lineTo(17.035f, 3.667f)
                curveTo(17.076f, 3.558f, 17.145f, 3.462f, 17.236f, 3.389f)
                curveTo(17.326f, 3.317f, 17.435f, 3.27f, 17.55f, 3.254f)
                curveTo(17.688f, 3.237f, 17.828f, 3.267f, 17.947f, 3.339f)
                curveTo(18.067f, 3.411f, 18.159f, 3.52f, 18.208f, 3.65f)
                lineTo(19.101f, 5.97f)
                curveTo(19.116f, 6.011f, 19.14f, 6.048f, 19.171f, 6.079f)
                curveTo(19.202f, 6.11f, 19.24f, 6.134f, 19.28f, 6.149f)
                lineTo(21.6f, 7.042f)
                curveTo(21.718f, 7.087f, 21.819f, 7.167f, 21.89f, 7.271f)
                curveTo(21.962f, 7.375f, 22.0f, 7.499f, 22.0f, 7.625f)
                curveTo(22.0f, 7.751f, 21.962f, 7.874f, 21.89f, 7.979f)
                curveTo(21.819f, 8.083f, 21.718f, 8.163f, 21.6f, 8.208f)
                lineTo(19.28f, 9.1f)
                curveTo(19.24f, 9.116f, 19.202f, 9.14f, 19.171f, 9.171f)
                curveTo(19.14f, 9.202f, 19.116f, 9.239f, 19.101f, 9.28f)
                lineTo(18.208f, 11.599f)
                curveTo(18.163f, 11.717f, 18.083f, 11.818f, 17.979f, 11.89f)
                curveTo(17.875f, 11.962f, 17.752f, 12.0f, 17.625f, 12.0f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the field was assigned just above.
        return _Sparkles!!
    }

/**
 * This field is the getter's cache. It is private to this file, so only the getter above writes
 * it.
 */
private var _Sparkles: ImageVector? = null

/**
 * This preview draws the icon in the IDE at its 24dp default size.
 */
@Preview
@Composable
private fun SparklesPreview() {
    // The 12dp padding leaves space around the icon in the preview. The null contentDescription
    // means accessibility services get no label for the image.
    Box(Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector = DaldaroIcons.Sparkles, contentDescription = null)
    }
}
