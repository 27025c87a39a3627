/*
 * Adds a Brain property to DaldaroIcons that builds a 24 by 24 black vector image from three
 * filled subpaths, one outer outline and two inner shapes. The built image is kept in the
 * file-private _Brain field, so later reads return the same ImageVector. The getter checks that
 * field, builds and stores the image only while it is still null, then returns the stored value. A
 * preview composable reads the property to show the image in the IDE.
 */
package de.daldaro.core.mobile.ui.voizeicons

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
 * Returns the cached image when there is one. Otherwise it runs the builder, assigns the result to
 * _Brain and returns that same instance, so reads after the first one get one shared object.
 */
public val DaldaroIcons.Brain: ImageVector
    get() {
        if (_Brain != null) {
            return _Brain!!
        }
        // The viewport and the default size are both 24, so one path unit is one dp at the default
        // size. Drawn at 48dp, the point at x 13.816 lands at about 27.6dp.
        _Brain = Builder(name = "Brain", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This is an opaque black solid fill with no stroke. With stroke null, the width, cap,
            // join and miter values change nothing that is drawn. NonZero fill paints an area only
            // when the windings of the subpaths around it do not add up to zero, and the inner
            // subpaths below depend on that.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // This outer outline is mirrored about x = 12: left and right points pair up with
                // x values adding to about 24, for example 13.816 here and 10.184 near the end. It
                // reaches x = 12 only at y 4.109 at the top and y 19.357 at the bottom. From this
                // start it runs right along the top and then down the right side, which is
                // clockwise on screen because y grows downward.
                moveTo(13.816f, 3.062f)
                curveTo(14.308f, 2.964f, 14.817f, 2.98f, 15.302f, 3.11f)
                curveTo(15.787f, 3.24f, 16.235f, 3.481f, 16.612f, 3.811f)
                curveTo(16.99f, 4.142f, 17.287f, 4.556f, 17.479f, 5.02f)
                curveTo(17.58f, 5.264f, 17.649f, 5.52f, 17.689f, 5.78f)
                curveTo(18.07f, 5.941f, 18.426f, 6.158f, 18.743f, 6.428f)
                curveTo(19.216f, 6.83f, 19.591f, 7.335f, 19.84f, 7.903f)
                curveTo(20.089f, 8.472f, 20.204f, 9.09f, 20.179f, 9.71f)
                curveTo(20.163f, 10.117f, 20.084f, 10.519f, 19.949f, 10.901f)
                curveTo(20.258f, 11.244f, 20.51f, 11.639f, 20.689f, 12.071f)
                curveTo(21.033f, 12.903f, 21.094f, 13.825f, 20.861f, 14.695f)
                curveTo(20.628f, 15.564f, 20.114f, 16.333f, 19.4f, 16.881f)
                curveTo(19.389f, 16.89f, 19.375f, 16.897f, 19.363f, 16.906f)
                curveTo(19.363f, 17.288f, 19.311f, 17.668f, 19.205f, 18.037f)
                curveTo(19.05f, 18.574f, 18.787f, 19.074f, 18.432f, 19.506f)
                curveTo(18.076f, 19.938f, 17.636f, 20.291f, 17.139f, 20.546f)
                curveTo(16.641f, 20.801f, 16.096f, 20.951f, 15.538f, 20.987f)
                curveTo(14.98f, 21.024f, 14.42f, 20.946f, 13.894f, 20.757f)
                curveTo(13.367f, 20.569f, 12.885f, 20.274f, 12.477f, 19.892f)
                curveTo(12.302f, 19.728f, 12.143f, 19.548f, 12.0f, 19.357f)
                curveTo(11.857f, 19.548f, 11.698f, 19.728f, 11.523f, 19.892f)
                curveTo(11.115f, 20.274f, 10.633f, 20.569f, 10.106f, 20.757f)
                curveTo(9.58f, 20.946f, 9.021f, 21.024f, 8.463f, 20.987f)
                curveTo(7.905f, 20.951f, 7.359f, 20.801f, 6.862f, 20.546f)
                curveTo(6.364f, 20.292f, 5.925f, 19.937f, 5.57f, 19.506f)
                curveTo(5.214f, 19.074f, 4.951f, 18.574f, 4.796f, 18.037f)
                curveTo(4.691f, 17.668f, 4.638f, 17.288f, 4.638f, 16.906f)
                curveTo(4.626f, 16.897f, 4.613f, 16.89f, 4.601f, 16.881f)
                curveTo(3.887f, 16.333f, 3.373f, 15.565f, 3.14f, 14.695f)
                curveTo(2.907f, 13.825f, 2.967f, 12.903f, 3.311f, 12.071f)
                curveTo(3.49f, 11.639f, 3.741f, 11.243f, 4.05f, 10.9f)
                curveTo(3.915f, 10.518f, 3.837f, 10.117f, 3.821f, 9.71f)
                curveTo(3.796f, 9.09f, 3.912f, 8.472f, 4.161f, 7.903f)
                curveTo(4.41f, 7.335f, 4.785f, 6.83f, 5.258f, 6.428f)
                curveTo(5.575f, 6.159f, 5.93f, 5.941f, 6.31f, 5.78f)
                curveTo(6.35f, 5.519f, 6.421f, 5.264f, 6.522f, 5.02f)
                curveTo(6.715f, 4.556f, 7.01f, 4.142f, 7.388f, 3.811f)
                curveTo(7.765f, 3.48f, 8.214f, 3.24f, 8.699f, 3.11f)
                curveTo(9.184f, 2.98f, 9.692f, 2.964f, 10.184f, 3.062f)
                curveTo(10.677f, 3.16f, 11.14f, 3.37f, 11.539f, 3.676f)
                curveTo(11.707f, 3.805f, 11.861f, 3.951f, 12.0f, 4.109f)
                curveTo(12.14f, 3.95f, 12.294f, 3.805f, 12.463f, 3.676f)
                curveTo(12.861f, 3.37f, 13.324f, 3.16f, 13.816f, 3.062f)
                close()
                // The second subpath starts on the vertical edge x = 11.183. It runs left across
                // the top, down the left side and back along the bottom, so it winds
                // counter-clockwise, opposite to the outline. Under NonZero the two windings
                // cancel to zero, and this region stays unpainted inside the filled outline.
                moveTo(11.183f, 6.272f)
                curveTo(11.183f, 6.021f, 11.125f, 5.773f, 11.014f, 5.548f)
                curveTo(10.903f, 5.323f, 10.741f, 5.127f, 10.541f, 4.974f)
                curveTo(10.342f, 4.821f, 10.111f, 4.716f, 9.865f, 4.667f)
                curveTo(9.619f, 4.618f, 9.365f, 4.626f, 9.122f, 4.691f)
                curveTo(8.88f, 4.756f, 8.655f, 4.876f, 8.467f, 5.041f)
                curveTo(8.278f, 5.207f, 8.13f, 5.414f, 8.034f, 5.645f)
                curveTo(7.938f, 5.877f, 7.896f, 6.128f, 7.913f, 6.379f)
                curveTo(7.929f, 6.629f, 8.003f, 6.873f, 8.129f, 7.091f)
                // Short turns like this one go from (8.129, 7.091) to (6.712, 7.908), a width of
                // about 1.63. They round off the tips of the inner shape instead of leaving sharp
                // corners.
                curveTo(8.354f, 7.482f, 8.22f, 7.982f, 7.829f, 8.208f)
                curveTo(7.438f, 8.434f, 6.938f, 8.3f, 6.712f, 7.908f)
                curveTo(6.639f, 7.783f, 6.576f, 7.653f, 6.521f, 7.52f)
                curveTo(6.451f, 7.568f, 6.382f, 7.619f, 6.317f, 7.675f)
                curveTo(6.034f, 7.916f, 5.809f, 8.219f, 5.659f, 8.56f)
                curveTo(5.51f, 8.901f, 5.441f, 9.272f, 5.456f, 9.644f)
                curveTo(5.46f, 9.759f, 5.476f, 9.873f, 5.496f, 9.985f)
                curveTo(5.764f, 9.999f, 6.019f, 10.144f, 6.163f, 10.393f)
                curveTo(6.389f, 10.784f, 6.254f, 11.284f, 5.863f, 11.51f)
                curveTo(5.395f, 11.78f, 5.03f, 12.198f, 4.823f, 12.697f)
                curveTo(4.616f, 13.196f, 4.58f, 13.75f, 4.72f, 14.272f)
                curveTo(4.86f, 14.793f, 5.169f, 15.254f, 5.597f, 15.583f)
                curveTo(6.026f, 15.912f, 6.55f, 16.091f, 7.091f, 16.091f)
                curveTo(7.542f, 16.091f, 7.909f, 16.457f, 7.909f, 16.909f)
                curveTo(7.909f, 17.361f, 7.542f, 17.727f, 7.091f, 17.727f)
                curveTo(6.857f, 17.727f, 6.625f, 17.705f, 6.397f, 17.666f)
                curveTo(6.492f, 17.957f, 6.638f, 18.229f, 6.833f, 18.466f)
                curveTo(7.046f, 18.724f, 7.31f, 18.937f, 7.608f, 19.09f)
                curveTo(7.907f, 19.243f, 8.234f, 19.333f, 8.568f, 19.355f)
                curveTo(8.903f, 19.377f, 9.239f, 19.329f, 9.555f, 19.216f)
                curveTo(9.871f, 19.103f, 10.16f, 18.926f, 10.405f, 18.697f)
                curveTo(10.65f, 18.468f, 10.845f, 18.191f, 10.979f, 17.883f)
                curveTo(11.112f, 17.576f, 11.182f, 17.244f, 11.183f, 16.909f)
                // The straight run at x = 11.183, here from y 16.909 up to 12.88 and again later
                // up to 6.272, is this shape's right edge. Together with x = 12.819 in the third
                // subpath it leaves a solid band 1.636 wide, centred on x = 12.
                verticalLineTo(12.88f)
                curveTo(10.765f, 13.205f, 10.29f, 13.453f, 9.775f, 13.603f)
                curveTo(9.342f, 13.73f, 8.887f, 13.481f, 8.76f, 13.048f)
                curveTo(8.633f, 12.614f, 8.883f, 12.159f, 9.316f, 12.033f)
                curveTo(9.854f, 11.875f, 10.327f, 11.547f, 10.664f, 11.099f)
                curveTo(11.0f, 10.651f, 11.182f, 10.105f, 11.183f, 9.544f)
                verticalLineTo(6.272f)
                close()
                // The third subpath mirrors the second across x = 12, with 12.819 pairing with
                // 11.183. It runs down its left edge first, so it also winds counter-clockwise and
                // is left unpainted in the same way.
                moveTo(12.819f, 9.544f)
                lineTo(12.827f, 9.754f)
                curveTo(12.867f, 10.24f, 13.043f, 10.707f, 13.338f, 11.099f)
                curveTo(13.674f, 11.547f, 14.147f, 11.875f, 14.685f, 12.033f)
                curveTo(15.118f, 12.16f, 15.367f, 12.614f, 15.24f, 13.048f)
                curveTo(15.113f, 13.481f, 14.659f, 13.729f, 14.226f, 13.603f)
                curveTo(13.712f, 13.453f, 13.236f, 13.205f, 12.819f, 12.88f)
                verticalLineTo(16.907f)
                lineTo(12.832f, 17.159f)
                curveTo(12.858f, 17.408f, 12.921f, 17.653f, 13.021f, 17.883f)
                curveTo(13.155f, 18.191f, 13.351f, 18.468f, 13.595f, 18.697f)
                curveTo(13.84f, 18.926f, 14.13f, 19.103f, 14.445f, 19.216f)
                curveTo(14.761f, 19.329f, 15.097f, 19.377f, 15.432f, 19.355f)
                curveTo(15.766f, 19.333f, 16.093f, 19.243f, 16.392f, 19.09f)
                curveTo(16.69f, 18.937f, 16.955f, 18.725f, 17.168f, 18.466f)
                curveTo(17.363f, 18.229f, 17.509f, 17.957f, 17.604f, 17.666f)
                curveTo(17.375f, 17.705f, 17.143f, 17.727f, 16.91f, 17.727f)
                curveTo(16.458f, 17.727f, 16.091f, 17.361f, 16.091f, 16.909f)
                curveTo(16.091f, 16.457f, 16.458f, 16.091f, 16.91f, 16.091f)
                curveTo(17.45f, 16.091f, 17.976f, 15.912f, 18.404f, 15.583f)
                curveTo(18.833f, 15.254f, 19.14f, 14.793f, 19.28f, 14.272f)
                curveTo(19.42f, 13.75f, 19.384f, 13.196f, 19.177f, 12.697f)
                curveTo(18.971f, 12.198f, 18.605f, 11.78f, 18.137f, 11.51f)
                curveTo(17.746f, 11.284f, 17.611f, 10.784f, 17.837f, 10.393f)
                curveTo(17.981f, 10.144f, 18.236f, 10.0f, 18.504f, 9.985f)
                curveTo(18.524f, 9.873f, 18.54f, 9.759f, 18.544f, 9.644f)
                curveTo(18.559f, 9.272f, 18.49f, 8.901f, 18.341f, 8.56f)
                curveTo(18.191f, 8.219f, 17.966f, 7.916f, 17.683f, 7.675f)
                curveTo(17.617f, 7.619f, 17.548f, 7.568f, 17.478f, 7.52f)
                curveTo(17.423f, 7.653f, 17.362f, 7.783f, 17.289f, 7.908f)
                curveTo(17.063f, 8.3f, 16.563f, 8.434f, 16.171f, 8.208f)
                curveTo(15.78f, 7.982f, 15.646f, 7.482f, 15.872f, 7.091f)
                curveTo(15.997f, 6.873f, 16.071f, 6.629f, 16.087f, 6.379f)
                curveTo(16.104f, 6.128f, 16.062f, 5.877f, 15.966f, 5.645f)
                curveTo(15.87f, 5.414f, 15.722f, 5.207f, 15.533f, 5.041f)
                curveTo(15.345f, 4.876f, 15.12f, 4.756f, 14.878f, 4.691f)
                curveTo(14.636f, 4.626f, 14.382f, 4.618f, 14.136f, 4.667f)
                curveTo(13.89f, 4.716f, 13.658f, 4.821f, 13.459f, 4.974f)
                curveTo(13.26f, 5.127f, 13.099f, 5.323f, 12.988f, 5.548f)
                curveTo(12.904f, 5.717f, 12.851f, 5.899f, 12.83f, 6.085f)
                lineTo(12.819f, 6.272f)
                verticalLineTo(9.544f)
                close()
            }
        }.build()
        // Only this getter writes _Brain, and it has just stored the built image, so the !!
        // re-reads the value assigned above.
        return _Brain!!
    }

// Built on first access and cached afterwards.
private var _Brain: ImageVector? = null

/**
 * This is a design-time preview: it shows the icon at its 24dp default size inside a Box with 12dp
 * padding. The null contentDescription makes accessibility services treat the image as decorative.
 */
@Preview
@Composable
private fun BrainPreview() {
    androidx.compose.foundation.layout.Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        androidx.compose.foundation.Image(imageVector = DaldaroIcons.Brain, contentDescription = null)
    }
}
