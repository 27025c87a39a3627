/*
 * Builds a 24-by-24 vector icon as an extension property on DaldaroIcons and adds a tooling
 * preview that draws it. On its first read, the getter builds the ImageVector from two
 * black-filled paths, stores it in the private _FehlerMelden field, and returns that stored
 * instance on each later read. The first path combines an outer and an inner contour into a band
 * with a hole. The second path places a round dot and a rounded vertical bar inside that hole. The
 * preview reads the same property, so it shares the cache.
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

/**
 * Only the Compose tooling preview uses this; showBackground puts the black fill on a plain
 * background.
 */
@Preview(name = "FehlerMelden", showBackground = true)
@Composable
private fun FehlerMeldenPreview() {
  // The 12 dp padding keeps the icon off the preview edges, and the null contentDescription marks
  // the image as decorative for accessibility services.
  Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
    Image(
      imageVector = DaldaroIcons.FehlerMelden,
      contentDescription = null,
    )
  }
}

public val DaldaroIcons.FehlerMelden: ImageVector
    get() {
        // This is the fast path: after the first build, each read returns the same ImageVector
        // object instead of building a new one.
        if (_FehlerMelden != null) {
            return _FehlerMelden!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at default size;
        // at 48 dp, every coordinate doubles.
        _FehlerMelden = Builder(name = "FehlerMelden", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This path has no stroke. Its outer subpath runs top, right, bottom, left, while the
            // inner one runs top, left, bottom, right. Under DefaultFillType, which is non-zero
            // winding, the opposite directions cancel, so the inner area stays empty and only the
            // band between the two contours is filled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(13.0f, 2.1f)
                lineTo(13.05f, 2.102f)
                curveTo(15.355f, 2.229f, 17.533f, 3.202f, 19.166f, 4.835f)
                curveTo(20.798f, 6.468f, 21.771f, 8.645f, 21.898f, 10.95f)
                lineTo(21.9f, 11.0f)
                verticalLineTo(11.498f)
                lineTo(21.896f, 11.771f)
                curveTo(21.86f, 13.137f, 21.521f, 14.479f, 20.904f, 15.701f)
                lineTo(20.905f, 15.702f)
                curveTo(20.125f, 17.263f, 18.925f, 18.577f, 17.44f, 19.495f)
                curveTo(15.956f, 20.413f, 14.246f, 20.899f, 12.501f, 20.899f)
                lineTo(12.502f, 20.9f)
                curveTo(11.168f, 20.904f, 9.852f, 20.619f, 8.641f, 20.068f)
                // The line out to (3.284, 21.854) and back to (3.931, 15.358) makes a pointed
                // corner at the lower left; the two curves around (2.36, 21.64) round its tip.
                lineTo(3.284f, 21.854f)
                curveTo(2.961f, 21.961f, 2.604f, 21.878f, 2.363f, 21.637f)
                curveTo(2.122f, 21.396f, 2.039f, 21.039f, 2.146f, 20.716f)
                lineTo(3.931f, 15.358f)
                curveTo(3.381f, 14.147f, 3.096f, 12.831f, 3.1f, 11.498f)
                curveTo(3.101f, 9.753f, 3.587f, 8.043f, 4.505f, 6.56f)
                curveTo(5.423f, 5.075f, 6.737f, 3.875f, 8.298f, 3.095f)
                curveTo(9.601f, 2.437f, 11.041f, 2.097f, 12.5f, 2.101f)
                lineTo(13.0f, 2.1f)
                close()
                // The inner contour is inset 1.8 units from the outer one, for example at the top
                // (3.9 versus 2.1) and on the right (20.1 versus 21.9). That inset sets the width
                // of the filled band.
                moveTo(12.057f, 3.912f)
                curveTo(11.031f, 3.97f, 10.026f, 4.238f, 9.105f, 4.703f)
                lineTo(9.103f, 4.705f)
                curveTo(7.84f, 5.336f, 6.778f, 6.306f, 6.036f, 7.506f)
                curveTo(5.294f, 8.706f, 4.901f, 10.089f, 4.9f, 11.5f)
                verticalLineTo(11.502f)
                curveTo(4.897f, 12.68f, 5.172f, 13.843f, 5.703f, 14.894f)
                lineTo(5.739f, 14.977f)
                curveTo(5.803f, 15.143f, 5.818f, 15.324f, 5.778f, 15.498f)
                lineTo(5.754f, 15.585f)
                // The inner corner point (4.422, 19.577) sits inside the outer corner (3.284,
                // 21.854), so the band follows the pointed corner as well.
                lineTo(4.422f, 19.577f)
                lineTo(8.415f, 18.246f)
                lineTo(8.502f, 18.222f)
                curveTo(8.705f, 18.176f, 8.918f, 18.202f, 9.105f, 18.297f)
                lineTo(9.505f, 18.483f)
                curveTo(10.448f, 18.892f, 11.467f, 19.102f, 12.498f, 19.1f)
                horizontalLineTo(12.5f)
                lineTo(12.764f, 19.096f)
                curveTo(14.083f, 19.049f, 15.369f, 18.66f, 16.494f, 17.964f)
                curveTo(17.694f, 17.222f, 18.664f, 16.16f, 19.295f, 14.898f)
                lineTo(19.297f, 14.894f)
                lineTo(19.483f, 14.495f)
                curveTo(19.892f, 13.552f, 20.102f, 12.533f, 20.1f, 11.502f)
                verticalLineTo(11.024f)
                curveTo(19.991f, 9.171f, 19.206f, 7.421f, 17.893f, 6.107f)
                curveTo(16.579f, 4.794f, 14.829f, 4.009f, 12.975f, 3.9f)
                horizontalLineTo(12.498f)
                lineTo(12.057f, 3.912f)
                close()
            }
            // The second path's shapes lie entirely inside the inner contour, so they are filled
            // within the hole and do not overlap the band.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Eight cubic curves trace a circle of radius 1 centred at (12.555, 15.309),
                // starting and ending at its bottom point (12.555, 16.309).
                moveTo(12.555f, 16.309f)
                curveTo(12.839f, 16.309f, 13.076f, 16.213f, 13.268f, 16.022f)
                curveTo(13.459f, 15.83f, 13.555f, 15.592f, 13.555f, 15.309f)
                curveTo(13.555f, 15.026f, 13.459f, 14.788f, 13.268f, 14.597f)
                curveTo(13.076f, 14.405f, 12.839f, 14.309f, 12.555f, 14.309f)
                curveTo(12.272f, 14.309f, 12.034f, 14.405f, 11.843f, 14.597f)
                curveTo(11.651f, 14.788f, 11.555f, 15.026f, 11.555f, 15.309f)
                curveTo(11.555f, 15.592f, 11.651f, 15.83f, 11.843f, 16.022f)
                curveTo(12.034f, 16.213f, 12.272f, 16.309f, 12.555f, 16.309f)
                close()
                // A bar 2 units wide (x = 11.555 to 13.555) with straight sides from y = 7.309 to
                // 11.309 and half-circle ends of radius 1. It spans y = 6.309 to 12.309, leaving a
                // 2-unit gap above the dot's top at 14.309.
                moveTo(12.555f, 12.309f)
                curveTo(12.839f, 12.309f, 13.076f, 12.213f, 13.268f, 12.022f)
                curveTo(13.459f, 11.83f, 13.555f, 11.592f, 13.555f, 11.309f)
                verticalLineTo(7.309f)
                curveTo(13.555f, 7.026f, 13.459f, 6.788f, 13.268f, 6.597f)
                curveTo(13.076f, 6.405f, 12.839f, 6.309f, 12.555f, 6.309f)
                curveTo(12.272f, 6.309f, 12.034f, 6.405f, 11.843f, 6.597f)
                curveTo(11.651f, 6.788f, 11.555f, 7.026f, 11.555f, 7.309f)
                verticalLineTo(11.309f)
                curveTo(11.555f, 11.592f, 11.651f, 11.83f, 11.843f, 12.022f)
                curveTo(12.034f, 12.213f, 12.272f, 12.309f, 12.555f, 12.309f)
                close()
            }
        }
        .build()
        // The field was assigned a non-null value just above on this same path, so the non-null
        // assertion holds.
        return _FehlerMelden!!
    }

/**
 * Stays null until DaldaroIcons.FehlerMelden is first read.
 */
private var _FehlerMelden: ImageVector? = null
