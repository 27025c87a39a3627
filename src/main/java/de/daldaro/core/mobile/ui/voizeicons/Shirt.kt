/*
 * Defines a shirt icon as an extension property on DaldaroIcons, plus a Compose preview that shows
 * it. The getter builds the ImageVector on first access from two filled paths in a 24 by 24
 * viewport. It stores the result in the file-private _Shirt field, and later reads return that
 * stored instance instead of rebuilding it. The preview reads the property like any other caller,
 * so it goes through the same caching path.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.Shirt: ImageVector
  get() {
    // Once the field is set, this branch skips building, so every later caller gets the same
    // ImageVector object.
    if (_Shirt != null) {
      return _Shirt!!
    }
    // The viewport and the default size are both 24, so at the default size one path unit equals
    // one dp; the apply block adds the paths in order and build() fixes them into the vector.
    _Shirt = ImageVector.Builder(
      name = "Shirt",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // The body is one closed loop. It runs down the outer edge, across the hem at y 20.45, back
      // up the inner edge and across an inner hem at y 18.735, so the filled area is a band about
      // 1.7 units wide rather than a solid shape.
      path(
        fill = SolidColor(Color(0xFF000000)),
        pathFillType = DefaultFillType,
      ) {
        moveTo(16.819f, 8.166f)
        curveTo(17.29f, 8.208f, 17.639f, 8.624f, 17.597f, 9.096f)
        curveTo(17.475f, 10.486f, 17.397f, 11.991f, 17.393f, 13.594f)
        curveTo(17.387f, 15.752f, 17.514f, 17.731f, 17.709f, 19.499f)
        curveTo(17.735f, 19.741f, 17.658f, 19.984f, 17.495f, 20.165f)
        curveTo(17.333f, 20.347f, 17.1f, 20.45f, 16.856f, 20.45f)
        horizontalLineTo(7.141f)
        curveTo(6.898f, 20.45f, 6.665f, 20.347f, 6.503f, 20.165f)
        curveTo(6.34f, 19.984f, 6.263f, 19.741f, 6.289f, 19.499f)
        curveTo(6.484f, 17.731f, 6.611f, 15.752f, 6.606f, 13.594f)
        curveTo(6.601f, 11.991f, 6.523f, 10.486f, 6.401f, 9.096f)
        curveTo(6.359f, 8.624f, 6.708f, 8.208f, 7.179f, 8.166f)
        curveTo(7.651f, 8.125f, 8.067f, 8.473f, 8.108f, 8.945f)
        curveTo(8.235f, 10.38f, 8.315f, 11.934f, 8.32f, 13.589f)
        curveTo(8.325f, 15.437f, 8.234f, 17.16f, 8.089f, 18.735f)
        horizontalLineTo(15.91f)
        curveTo(15.764f, 17.16f, 15.674f, 15.438f, 15.679f, 13.59f)
        curveTo(15.683f, 11.934f, 15.763f, 10.38f, 15.889f, 8.945f)
        curveTo(15.931f, 8.473f, 16.347f, 8.125f, 16.819f, 8.166f)
        close()
      }
      // The shoulders-and-sleeves outline is mirrored about x 12; for example 14.608 pairs with
      // 9.392 and 15.869 with 8.131, each pair summing to 24. The collar is cut by two curves that
      // meet the centre line at y 7.89 on the outside and y 6.175 on the inside.
      path(
        fill = SolidColor(Color(0xFF000000)),
        pathFillType = DefaultFillType,
      ) {
        moveTo(14.608f, 3.185f)
        curveTo(14.813f, 3.023f, 15.082f, 2.963f, 15.337f, 3.023f)
        lineTo(17.923f, 3.632f)
        curveTo(18.9f, 3.863f, 19.709f, 4.547f, 20.098f, 5.472f)
        lineTo(21.933f, 9.83f)
        curveTo(22.115f, 10.265f, 21.914f, 10.766f, 21.48f, 10.951f)
        lineTo(19.481f, 11.809f)
        curveTo(19.045f, 11.995f, 18.541f, 11.793f, 18.355f, 11.358f)
        curveTo(18.168f, 10.923f, 18.37f, 10.419f, 18.805f, 10.232f)
        lineTo(20.021f, 9.71f)
        lineTo(18.518f, 6.138f)
        curveTo(18.341f, 5.717f, 17.974f, 5.406f, 17.529f, 5.301f)
        lineTo(15.869f, 4.91f)
        curveTo(15.418f, 6.625f, 13.857f, 7.89f, 12.0f, 7.89f)
        curveTo(10.143f, 7.89f, 8.582f, 6.625f, 8.131f, 4.91f)
        lineTo(6.471f, 5.301f)
        curveTo(6.026f, 5.406f, 5.659f, 5.718f, 5.483f, 6.137f)
        lineTo(5.482f, 6.138f)
        lineTo(3.978f, 9.71f)
        lineTo(5.196f, 10.232f)
        curveTo(5.631f, 10.419f, 5.832f, 10.923f, 5.646f, 11.358f)
        curveTo(5.46f, 11.793f, 4.955f, 11.995f, 4.52f, 11.809f)
        lineTo(2.52f, 10.951f)
        curveTo(2.087f, 10.766f, 1.884f, 10.265f, 2.067f, 9.83f)
        lineTo(3.902f, 5.472f)
        curveTo(4.291f, 4.546f, 5.1f, 3.863f, 6.076f, 3.632f)
        lineTo(8.664f, 3.023f)
        curveTo(8.919f, 2.963f, 9.187f, 3.023f, 9.392f, 3.185f)
        curveTo(9.598f, 3.348f, 9.718f, 3.596f, 9.718f, 3.857f)
        curveTo(9.718f, 3.873f, 9.715f, 3.888f, 9.715f, 3.902f)
        curveTo(9.721f, 5.159f, 10.741f, 6.175f, 12.0f, 6.175f)
        curveTo(13.259f, 6.175f, 14.279f, 5.158f, 14.285f, 3.901f)
        curveTo(14.285f, 3.887f, 14.283f, 3.873f, 14.283f, 3.857f)
        curveTo(14.283f, 3.596f, 14.402f, 3.348f, 14.608f, 3.185f)
        close()
        // A second closed subpath spanning only a few hundredths of a unit, filled with the same
        // opaque black as the rest of this path.
        moveTo(9.706f, 4.001f)
        curveTo(9.705f, 4.007f, 9.705f, 4.012f, 9.705f, 4.014f)
        curveTo(9.705f, 4.013f, 9.705f, 4.011f, 9.705f, 4.009f)
        curveTo(9.706f, 4.004f, 9.707f, 3.995f, 9.709f, 3.985f)
        curveTo(9.708f, 3.991f, 9.707f, 3.997f, 9.706f, 4.001f)
        close()
      }
    }.build()
    return _Shirt!!
  }

/**
 * Holds the built icon; it is null until the getter first runs, and only that getter writes it.
 */
private var _Shirt: ImageVector? = null

@Preview
@Composable
private fun ShirtPreview() {
  // The preview adds 12 dp of padding around the icon; contentDescription is null, so
  // accessibility services get no label for the image here.
  Box(modifier = Modifier.padding(12.dp)) {
    Image(imageVector = DaldaroIcons.Shirt, contentDescription = null)
  }
}
