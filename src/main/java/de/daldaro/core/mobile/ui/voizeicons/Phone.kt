/*
 * Supplies a 24 by 24 dp handset-shaped outline icon as an ImageVector extension on DaldaroIcons.
 * It is built once, on the first read, and then served from the file-private _Phone cache. The
 * getter first checks the cache. If the cache is empty, it runs ImageVector.Builder with one
 * black-filled path, stores the result and returns it, so every later read gets that same
 * instance. The preview composable at the end reads the property to show the icon in IDE tooling.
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
 * Only the first read pays for building the path, because the result is kept in _Phone and reused.
 */
public val DaldaroIcons.Phone: ImageVector
    get() {
        // A filled cache skips the build entirely, so repeated reads return the identical object
        // rather than allocating a new vector.
        if (_Phone != null) {
            return _Phone!!
        }
        // The viewport equals the default size, so one path unit maps to exactly one dp at the
        // default 24 dp; drawing the icon larger scales the path with it.
        _Phone = ImageVector.Builder(name = "Phone", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The stroke is null, so the stroke width, cap, join and miter arguments have no
            // visible effect; only the solid black fill is painted.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The first subpath traces the outer edge of the handset, running clockwise on
                // screen from the top, and close() joins it back to this start point.
                moveTo(8.163f, 3.5f)
                curveTo(8.724f, 3.497f, 9.268f, 3.696f, 9.693f, 4.062f)
                curveTo(10.067f, 4.383f, 10.327f, 4.815f, 10.439f, 5.291f)
                lineTo(10.479f, 5.498f)
                lineTo(10.479f, 5.505f)
                lineTo(10.562f, 6.018f)
                curveTo(10.659f, 6.527f, 10.798f, 7.028f, 10.98f, 7.514f)
                curveTo(11.136f, 7.929f, 11.17f, 8.381f, 11.077f, 8.815f)
                curveTo(10.984f, 9.25f, 10.769f, 9.649f, 10.457f, 9.964f)
                lineTo(9.896f, 10.525f)
                curveTo(10.809f, 11.959f, 12.026f, 13.175f, 13.459f, 14.088f)
                lineTo(14.02f, 13.528f)
                curveTo(14.335f, 13.216f, 14.734f, 13.0f, 15.169f, 12.907f)
                curveTo(15.603f, 12.815f, 16.055f, 12.849f, 16.47f, 13.005f)
                curveTo(17.119f, 13.247f, 17.793f, 13.415f, 18.48f, 13.506f)
                horizontalLineTo(18.486f)
                curveTo(19.05f, 13.585f, 19.566f, 13.87f, 19.934f, 14.304f)
                curveTo(20.299f, 14.734f, 20.493f, 15.282f, 20.484f, 15.845f)
                lineTo(20.485f, 18.169f)
                lineTo(20.473f, 18.41f)
                curveTo(20.449f, 18.65f, 20.387f, 18.886f, 20.29f, 19.108f)
                curveTo(20.16f, 19.404f, 19.97f, 19.671f, 19.732f, 19.889f)
                curveTo(19.493f, 20.108f, 19.212f, 20.275f, 18.906f, 20.378f)
                curveTo(18.6f, 20.482f, 18.275f, 20.52f, 17.953f, 20.491f)
                lineTo(17.939f, 20.49f)
                curveTo(15.432f, 20.218f, 13.024f, 19.361f, 10.908f, 17.989f)
                curveTo(8.941f, 16.738f, 7.273f, 15.068f, 6.023f, 13.101f)
                curveTo(4.649f, 10.977f, 3.794f, 8.56f, 3.526f, 6.044f)
                lineTo(3.524f, 6.032f)
                curveTo(3.495f, 5.711f, 3.534f, 5.388f, 3.637f, 5.082f)
                curveTo(3.74f, 4.777f, 3.906f, 4.496f, 4.123f, 4.258f)
                curveTo(4.34f, 4.02f, 4.604f, 3.829f, 4.899f, 3.698f)
                curveTo(5.194f, 3.568f, 5.513f, 3.501f, 5.835f, 3.5f)
                horizontalLineTo(8.163f)
                close()
                // The second subpath runs the opposite way round from the first. Under the default
                // non-zero fill rule, that reversed winding cancels the fill inside it, leaving
                // only the band between the two contours painted.
                moveTo(5.756f, 5.047f)
                curveTo(5.676f, 5.056f, 5.597f, 5.077f, 5.523f, 5.109f)
                curveTo(5.424f, 5.153f, 5.335f, 5.217f, 5.262f, 5.297f)
                curveTo(5.189f, 5.377f, 5.134f, 5.472f, 5.099f, 5.574f)
                curveTo(5.065f, 5.675f, 5.051f, 5.782f, 5.06f, 5.888f)
                curveTo(5.287f, 8.02f, 5.983f, 10.074f, 7.094f, 11.905f)
                lineTo(7.322f, 12.268f)
                lineTo(7.325f, 12.274f)
                curveTo(8.384f, 13.942f, 9.776f, 15.371f, 11.411f, 16.475f)
                lineTo(11.742f, 16.691f)
                lineTo(11.748f, 16.694f)
                curveTo(13.657f, 17.932f, 15.829f, 18.706f, 18.09f, 18.954f)
                curveTo(18.199f, 18.964f, 18.309f, 18.952f, 18.412f, 18.917f)
                curveTo(18.515f, 18.882f, 18.609f, 18.826f, 18.689f, 18.752f)
                curveTo(18.769f, 18.679f, 18.832f, 18.59f, 18.876f, 18.49f)
                curveTo(18.919f, 18.391f, 18.942f, 18.284f, 18.942f, 18.175f)
                verticalLineTo(15.826f)
                curveTo(18.947f, 15.634f, 18.881f, 15.448f, 18.757f, 15.302f)
                curveTo(18.634f, 15.156f, 18.461f, 15.06f, 18.271f, 15.033f)
                curveTo(17.471f, 14.927f, 16.686f, 14.732f, 15.93f, 14.45f)
                lineTo(15.928f, 14.449f)
                curveTo(15.789f, 14.396f, 15.637f, 14.386f, 15.491f, 14.417f)
                curveTo(15.347f, 14.448f, 15.213f, 14.517f, 15.108f, 14.621f)
                lineTo(14.123f, 15.607f)
                curveTo(13.878f, 15.852f, 13.498f, 15.903f, 13.196f, 15.731f)
                curveTo(11.134f, 14.559f, 9.426f, 12.851f, 8.253f, 10.789f)
                curveTo(8.081f, 10.487f, 8.133f, 10.108f, 8.378f, 9.862f)
                lineTo(9.364f, 8.877f)
                curveTo(9.467f, 8.771f, 9.538f, 8.638f, 9.569f, 8.494f)
                curveTo(9.6f, 8.348f, 9.588f, 8.197f, 9.535f, 8.057f)
                verticalLineTo(8.055f)
                curveTo(9.253f, 7.299f, 9.057f, 6.514f, 8.951f, 5.714f)
                lineTo(8.919f, 5.576f)
                curveTo(8.875f, 5.444f, 8.795f, 5.324f, 8.688f, 5.232f)
                curveTo(8.544f, 5.109f, 8.361f, 5.041f, 8.172f, 5.043f)
                horizontalLineTo(5.837f)
                lineTo(5.756f, 5.047f)
                close()
            }
        }
        .build()
        // The branch above has just assigned a built vector, so _Phone is non-null here and the
        // same instance goes to this caller and every later one.
        return _Phone!!
    }

/**
 * File-private cache for DaldaroIcons.Phone. It stays null until the getter first runs.
 */
private var _Phone: ImageVector? = null

/**
 * A tooling-only preview that adds 12 dp of padding around the icon. Its null contentDescription
 * marks the image as decorative for accessibility services.
 */
@Preview
@Composable
private fun PhonePreview() {
    Box(Modifier.padding(12.0.dp)) {
        Image(imageVector = DaldaroIcons.Phone, contentDescription = null)
    }
}
