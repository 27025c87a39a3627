/*
 * Builds the Wifi vector icon as an extension property on DaldaroIcons and caches it in a
 * file-private field. The first read parses the path commands into an ImageVector and stores it.
 * Every later read returns that stored instance until the field is cleared. The icon is one
 * black-filled path with three separate closed subpaths on a 24 by 24 viewport. A private preview
 * composable reads the property to render it in the IDE.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.Wifi: ImageVector
    get() {
        // This early return is what makes the property cheap to read repeatedly. Without it, each
        // access would allocate and build a new vector.
        if (_Wifi != null) {
            return _Wifi!!
        }
        // Default size and viewport are both 24, so coordinates map one-to-one to dp at default
        // size. A coordinate such as 11.996 lands about 12dp from the left edge.
        _Wifi = Builder(name = "Wifi", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null and the width is 0, so the cap, join and miter settings have no
            // visible effect; the shape comes from the fill alone.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Lowest subpath, starting at (11.996, 18.923). Its top edge is at y 14.735 and
                // its sides reach x 9.155 and 14.837, roughly symmetric about 11.996: 11.996 −
                // 9.155 = 2.841 and 14.837 − 11.996 = 2.841.
                moveTo(11.996f, 18.923f)
                curveTo(11.897f, 18.923f, 11.796f, 18.893f, 11.692f, 18.833f)
                curveTo(11.594f, 18.778f, 11.462f, 18.671f, 11.298f, 18.512f)
                lineTo(9.286f, 16.574f)
                curveTo(9.215f, 16.509f, 9.171f, 16.435f, 9.155f, 16.353f)
                curveTo(9.138f, 16.265f, 9.152f, 16.186f, 9.196f, 16.115f)
                curveTo(9.48f, 15.731f, 9.872f, 15.406f, 10.37f, 15.137f)
                curveTo(10.868f, 14.869f, 11.41f, 14.735f, 11.996f, 14.735f)
                curveTo(12.576f, 14.735f, 13.11f, 14.863f, 13.597f, 15.121f)
                curveTo(14.09f, 15.378f, 14.479f, 15.688f, 14.763f, 16.049f)
                curveTo(14.829f, 16.131f, 14.854f, 16.221f, 14.837f, 16.32f)
                curveTo(14.826f, 16.418f, 14.785f, 16.503f, 14.714f, 16.574f)
                lineTo(12.702f, 18.512f)
                curveTo(12.538f, 18.677f, 12.404f, 18.786f, 12.3f, 18.841f)
                curveTo(12.201f, 18.896f, 12.1f, 18.923f, 11.996f, 18.923f)
                close()
                // Middle subpath, starting at (7.126, 14.382). Its outer edge peaks at (11.996,
                // 9.923) and its inner edge dips to (11.996, 12.493). It is a band whose thickness
                // along the centre line is 12.493 − 9.923 = 2.57 units.
                moveTo(7.126f, 14.382f)
                lineTo(5.837f, 13.109f)
                curveTo(5.76f, 13.032f, 5.719f, 12.947f, 5.714f, 12.854f)
                curveTo(5.708f, 12.761f, 5.741f, 12.674f, 5.812f, 12.592f)
                curveTo(6.239f, 12.077f, 6.77f, 11.62f, 7.405f, 11.22f)
                curveTo(8.04f, 10.815f, 8.749f, 10.497f, 9.532f, 10.267f)
                curveTo(10.321f, 10.038f, 11.142f, 9.923f, 11.996f, 9.923f)
                curveTo(12.855f, 9.923f, 13.677f, 10.038f, 14.46f, 10.267f)
                curveTo(15.242f, 10.497f, 15.954f, 10.815f, 16.595f, 11.22f)
                curveTo(17.235f, 11.62f, 17.766f, 12.077f, 18.188f, 12.592f)
                curveTo(18.253f, 12.674f, 18.284f, 12.764f, 18.278f, 12.863f)
                curveTo(18.273f, 12.956f, 18.232f, 13.038f, 18.155f, 13.109f)
                lineTo(16.866f, 14.373f)
                curveTo(16.767f, 14.467f, 16.663f, 14.513f, 16.554f, 14.513f)
                curveTo(16.444f, 14.513f, 16.348f, 14.467f, 16.266f, 14.373f)
                curveTo(15.752f, 13.826f, 15.116f, 13.374f, 14.361f, 13.019f)
                curveTo(13.606f, 12.663f, 12.817f, 12.488f, 11.996f, 12.493f)
                curveTo(11.186f, 12.488f, 10.403f, 12.66f, 9.647f, 13.01f)
                curveTo(8.897f, 13.355f, 8.27f, 13.801f, 7.767f, 14.349f)
                curveTo(7.674f, 14.447f, 7.567f, 14.502f, 7.446f, 14.513f)
                curveTo(7.331f, 14.519f, 7.225f, 14.475f, 7.126f, 14.382f)
                close()
                // Top subpath, starting at (3.693, 10.965). Its outer edge peaks at (11.996,
                // 5.077) and its inner edge at (11.996, 7.664), giving a band 2.587 units thick at
                // the centre. It spans x 2.429 to 21.571.
                moveTo(3.693f, 10.965f)
                lineTo(2.544f, 9.791f)
                curveTo(2.473f, 9.709f, 2.434f, 9.621f, 2.429f, 9.528f)
                curveTo(2.423f, 9.43f, 2.453f, 9.34f, 2.519f, 9.257f)
                curveTo(3.176f, 8.447f, 4.0f, 7.727f, 4.991f, 7.098f)
                curveTo(5.987f, 6.463f, 7.085f, 5.967f, 8.284f, 5.611f)
                curveTo(9.483f, 5.255f, 10.72f, 5.077f, 11.996f, 5.077f)
                curveTo(13.271f, 5.077f, 14.509f, 5.258f, 15.708f, 5.619f)
                curveTo(16.907f, 5.975f, 18.004f, 6.468f, 19.001f, 7.098f)
                curveTo(19.997f, 7.727f, 20.824f, 8.447f, 21.481f, 9.257f)
                curveTo(21.546f, 9.34f, 21.577f, 9.43f, 21.571f, 9.528f)
                curveTo(21.571f, 9.621f, 21.53f, 9.709f, 21.448f, 9.791f)
                lineTo(20.298f, 10.941f)
                curveTo(20.211f, 11.034f, 20.109f, 11.083f, 19.994f, 11.089f)
                curveTo(19.879f, 11.089f, 19.781f, 11.048f, 19.699f, 10.965f)
                curveTo(18.686f, 9.887f, 17.525f, 9.069f, 16.217f, 8.51f)
                curveTo(14.908f, 7.946f, 13.501f, 7.664f, 11.996f, 7.664f)
                curveTo(10.507f, 7.664f, 9.108f, 7.943f, 7.8f, 8.502f)
                curveTo(6.491f, 9.06f, 5.33f, 9.876f, 4.318f, 10.949f)
                curveTo(4.23f, 11.042f, 4.126f, 11.091f, 4.006f, 11.097f)
                curveTo(3.891f, 11.097f, 3.787f, 11.053f, 3.693f, 10.965f)
                // Each subpath is closed separately before the next moveTo, so the three shapes do
                // not join into one outline.
                close()
            }
        }
        .build()
        // Safe to assert non-null because the field was set in the assignment above.
        return _Wifi!!
    }

/**
 * Backing store for the getter; starts null and is filled on first access.
 */
private var _Wifi: ImageVector? = null

/**
 * Renders the icon inside a Box with 12dp padding and a shown background for a quick visual check.
 * The null content description means no accessibility label.
 */
@Preview(showBackground = true)
@Composable
private fun WifiPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(DaldaroIcons.Wifi, contentDescription = null)
    }
}
