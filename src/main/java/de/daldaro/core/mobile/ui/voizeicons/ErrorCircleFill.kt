/*
 * Supplies the ErrorCircleFill vector icon as an extension property on DaldaroIcons. The first
 * read of the property builds an ImageVector from three filled subpaths and stores it in a private
 * file-level cache, and each later read returns that cached instance. A private preview composable
 * draws the icon for the IDE's Compose preview.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Cache for the built icon. It is null until the getter first runs, and nothing in this file
 * clears it again.
 */
private var _ErrorCircleFill: ImageVector? = null

val DaldaroIcons.ErrorCircleFill: ImageVector
    get() {
        // Fast path: once the icon is built, the cached vector is returned, so repeated reads get
        // the same instance instead of a rebuilt one.
        if (_ErrorCircleFill != null) {
            return _ErrorCircleFill!!
        }
        // The viewport and the default size are both 24, so one path unit equals 1dp at the
        // default size. A point at x 12 therefore sits at the horizontal centre of a 24dp icon.
        _ErrorCircleFill = Builder(name = "ErrorCircleFill", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // One opaque black fill, with alpha byte FF, covers all three subpaths.
            path(fill = SolidColor(Color(0xFF000000))) {
                // The first subpath is a small rounded shape centred near (12, 15.93). It spans
                // about x 10.93–13.07 and y 14.85–17.00 and is traced as eight cubic segments
                // around its edge.
                moveTo(11.993f, 17.003f)
                curveTo(12.296f, 17.003f, 12.551f, 16.901f, 12.76f, 16.697f)
                curveTo(12.969f, 16.492f, 13.073f, 16.239f, 13.073f, 15.936f)
                curveTo(13.073f, 15.634f, 12.971f, 15.378f, 12.767f, 15.167f)
                curveTo(12.562f, 14.956f, 12.309f, 14.851f, 12.007f, 14.851f)
                curveTo(11.704f, 14.851f, 11.449f, 14.954f, 11.24f, 15.161f)
                curveTo(11.031f, 15.369f, 10.927f, 15.624f, 10.927f, 15.926f)
                curveTo(10.927f, 16.228f, 11.029f, 16.483f, 11.233f, 16.691f)
                curveTo(11.438f, 16.899f, 11.691f, 17.003f, 11.993f, 17.003f)
                close()
                // The second subpath is a vertical bar with rounded ends from y 7.075 to 13.212.
                // It is about 2.08 units wide (13.038 − 10.962), and the two verticalLineTo calls
                // form its straight sides.
                moveTo(11.995f, 13.212f)
                curveTo(12.284f, 13.212f, 12.53f, 13.112f, 12.733f, 12.911f)
                curveTo(12.936f, 12.711f, 13.038f, 12.465f, 13.038f, 12.175f)
                verticalLineTo(8.112f)
                curveTo(13.038f, 7.821f, 12.938f, 7.576f, 12.738f, 7.375f)
                curveTo(12.539f, 7.175f, 12.295f, 7.075f, 12.005f, 7.075f)
                curveTo(11.716f, 7.075f, 11.47f, 7.175f, 11.267f, 7.375f)
                curveTo(11.064f, 7.576f, 10.962f, 7.821f, 10.962f, 8.112f)
                verticalLineTo(12.175f)
                curveTo(10.962f, 12.465f, 11.062f, 12.711f, 11.262f, 12.911f)
                curveTo(11.461f, 13.112f, 11.705f, 13.212f, 11.995f, 13.212f)
                close()
                // The third subpath is an outer round shape from 2.197 to 21.803 on both axes. Its
                // radius is therefore about 9.8 units around (12, 12), which leaves roughly 2.2
                // units to each viewport edge. The dot and the bar lie entirely inside it.
                moveTo(12.007f, 21.803f)
                curveTo(10.654f, 21.803f, 9.382f, 21.548f, 8.191f, 21.038f)
                curveTo(7.001f, 20.527f, 5.959f, 19.826f, 5.067f, 18.934f)
                curveTo(4.174f, 18.041f, 3.473f, 17.0f, 2.962f, 15.81f)
                curveTo(2.452f, 14.62f, 2.197f, 13.346f, 2.197f, 11.988f)
                curveTo(2.197f, 10.631f, 2.452f, 9.361f, 2.962f, 8.179f)
                curveTo(3.473f, 6.997f, 4.174f, 5.959f, 5.067f, 5.067f)
                curveTo(5.959f, 4.174f, 7.0f, 3.473f, 8.19f, 2.962f)
                curveTo(9.38f, 2.452f, 10.654f, 2.197f, 12.012f, 2.197f)
                curveTo(13.369f, 2.197f, 14.639f, 2.452f, 15.821f, 2.962f)
                curveTo(17.003f, 3.473f, 18.041f, 4.174f, 18.934f, 5.067f)
                curveTo(19.826f, 5.959f, 20.527f, 6.998f, 21.038f, 8.184f)
                curveTo(21.548f, 9.37f, 21.803f, 10.64f, 21.803f, 11.993f)
                curveTo(21.803f, 13.346f, 21.548f, 14.618f, 21.038f, 15.809f)
                curveTo(20.527f, 16.999f, 19.826f, 18.041f, 18.934f, 18.934f)
                curveTo(18.041f, 19.826f, 17.001f, 20.527f, 15.816f, 21.038f)
                curveTo(14.63f, 21.548f, 13.36f, 21.803f, 12.007f, 21.803f)
                close()
            }
        }.build()
        // The value is non-null here because the assignment above always runs before this read
        // within the same call.
        return _ErrorCircleFill!!
    }

@Preview
@Composable
private fun ErrorCircleFillPreview() {
    // The 12dp padding gives the preview a margin around the 24dp icon. Because contentDescription
    // is null, accessibility services treat the image as decorative.
    Box(modifier = Modifier.padding(12.0.dp)) {
        Image(imageVector = DaldaroIcons.ErrorCircleFill, contentDescription = null)
    }
}
