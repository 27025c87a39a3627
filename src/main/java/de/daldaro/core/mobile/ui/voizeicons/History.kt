/*
 * Defines a History extension property on DaldaroIcons that builds a 24 by 24 vector icon from two
 * closed path contours and caches it in a private file-level variable. The getter checks that
 * variable first, so after the first read later reads reuse the stored ImageVector instead of
 * replaying the path commands. A preview composable renders the icon with padding for design-time
 * viewing.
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
 * Callers get an ImageVector whose default size is 24dp square; the viewport is also 24 units wide
 * and high, so one path unit maps to one dp at default size.
 */
public val DaldaroIcons.History: ImageVector
    get() {
        // The non-null assertion relies on the check just made, because Kotlin cannot smart-cast a
        // mutable top-level var.
        if (_History != null) {
            return _History!!
        }
        // apply runs the path calls against the Builder, then build() turns it into an ImageVector
        // that is stored in the cache before it is returned.
        _History = Builder(name = "History", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Uses the default nonzero fill type, unlike HomeAlert, which uses even-odd; the
            // preview's Image applies no tint, so the fill colour is drawn as given.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Coordinates are absolute viewport units; each curveTo adds a cubic Bezier with
                // two control points and an end point, and horizontalLineTo or verticalLineTo
                // moves along one axis while keeping the other coordinate.
                moveTo(12.0f, 20.4f)
                curveTo(9.8f, 20.4f, 7.913f, 19.671f, 6.338f, 18.212f)
                curveTo(4.763f, 16.754f, 3.867f, 14.958f, 3.65f, 12.825f)
                curveTo(3.617f, 12.592f, 3.688f, 12.396f, 3.863f, 12.238f)
                curveTo(4.038f, 12.079f, 4.25f, 12.0f, 4.499f, 12.0f)
                curveTo(4.733f, 12.0f, 4.942f, 12.067f, 5.125f, 12.2f)
                curveTo(5.308f, 12.333f, 5.417f, 12.517f, 5.45f, 12.75f)
                curveTo(5.633f, 14.4f, 6.346f, 15.788f, 7.588f, 16.913f)
                curveTo(8.829f, 18.038f, 10.3f, 18.6f, 12.0f, 18.6f)
                curveTo(13.817f, 18.6f, 15.371f, 17.954f, 16.663f, 16.663f)
                curveTo(17.954f, 15.371f, 18.6f, 13.817f, 18.6f, 12.0f)
                curveTo(18.6f, 10.183f, 17.954f, 8.629f, 16.663f, 7.338f)
                curveTo(15.371f, 6.046f, 13.817f, 5.4f, 12.0f, 5.4f)
                curveTo(10.967f, 5.4f, 10.012f, 5.613f, 9.136f, 6.04f)
                curveTo(8.261f, 6.467f, 7.524f, 7.053f, 6.925f, 7.8f)
                horizontalLineTo(8.7f)
                curveTo(8.955f, 7.8f, 9.169f, 7.886f, 9.341f, 8.057f)
                curveTo(9.514f, 8.229f, 9.6f, 8.441f, 9.6f, 8.695f)
                curveTo(9.6f, 8.948f, 9.514f, 9.163f, 9.341f, 9.337f)
                curveTo(9.169f, 9.512f, 8.955f, 9.6f, 8.7f, 9.6f)
                horizontalLineTo(4.5f)
                curveTo(4.245f, 9.6f, 4.031f, 9.514f, 3.859f, 9.341f)
                curveTo(3.686f, 9.169f, 3.6f, 8.955f, 3.6f, 8.7f)
                verticalLineTo(4.5f)
                curveTo(3.6f, 4.245f, 3.686f, 4.031f, 3.857f, 3.859f)
                curveTo(4.029f, 3.686f, 4.241f, 3.6f, 4.495f, 3.6f)
                curveTo(4.748f, 3.6f, 4.963f, 3.686f, 5.138f, 3.859f)
                curveTo(5.313f, 4.031f, 5.4f, 4.245f, 5.4f, 4.5f)
                verticalLineTo(6.85f)
                curveTo(6.167f, 5.85f, 7.121f, 5.058f, 8.263f, 4.475f)
                curveTo(9.404f, 3.892f, 10.65f, 3.6f, 12.0f, 3.6f)
                curveTo(13.167f, 3.6f, 14.259f, 3.822f, 15.278f, 4.265f)
                curveTo(16.297f, 4.708f, 17.184f, 5.307f, 17.938f, 6.062f)
                curveTo(18.693f, 6.816f, 19.292f, 7.703f, 19.735f, 8.722f)
                curveTo(20.178f, 9.741f, 20.4f, 10.833f, 20.4f, 12.0f)
                curveTo(20.4f, 13.167f, 20.178f, 14.259f, 19.735f, 15.278f)
                curveTo(19.292f, 16.297f, 18.693f, 17.184f, 17.938f, 17.938f)
                curveTo(17.184f, 18.693f, 16.297f, 19.292f, 15.278f, 19.735f)
                curveTo(14.259f, 20.178f, 13.167f, 20.4f, 12.0f, 20.4f)
                // close() draws a straight segment back to this contour's start at (12, 20.4),
                // ending the first contour before moveTo opens an independent second one.
                close()
                moveTo(12.9f, 11.25f)
                lineTo(15.15f, 13.5f)
                curveTo(15.333f, 13.683f, 15.421f, 13.892f, 15.413f, 14.125f)
                curveTo(15.404f, 14.358f, 15.308f, 14.567f, 15.125f, 14.75f)
                curveTo(14.942f, 14.933f, 14.729f, 15.025f, 14.488f, 15.025f)
                curveTo(14.246f, 15.025f, 14.033f, 14.933f, 13.85f, 14.75f)
                lineTo(11.382f, 12.282f)
                curveTo(11.294f, 12.194f, 11.225f, 12.094f, 11.175f, 11.983f)
                curveTo(11.125f, 11.871f, 11.1f, 11.756f, 11.1f, 11.637f)
                verticalLineTo(8.092f)
                curveTo(11.1f, 7.839f, 11.188f, 7.627f, 11.363f, 7.457f)
                curveTo(11.538f, 7.286f, 11.75f, 7.2f, 12.0f, 7.2f)
                curveTo(12.25f, 7.2f, 12.462f, 7.286f, 12.637f, 7.459f)
                curveTo(12.813f, 7.631f, 12.9f, 7.845f, 12.9f, 8.1f)
                verticalLineTo(11.25f)
                close()
            }
        }
        .build()
        // The field is non-null here because the build result was assigned to it just above.
        return _History!!
    }

/**
 * Backing cache for the getter, where null means not yet built; being private to the file, only
 * the getter above writes it.
 */
private var _History: ImageVector? = null

/**
 * Design-time preview only; a null contentDescription marks the image as decorative, so
 * accessibility services skip it.
 */
@Preview
@Composable
private fun HistoryPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.History, contentDescription = null)
    }
}
