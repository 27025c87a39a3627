/*
 * Builds the Scale vector icon on the first read of the DaldaroIcons.Scale extension property and
 * keeps it in a private file-level variable, so later reads return that same ImageVector without
 * rebuilding it. The getter returns the cached value if it has one; otherwise it runs
 * ImageVector.Builder with one filled path, stores the result and returns it. A private preview
 * composable draws the icon so it can be checked at design time.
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
 * Null until the first read of DaldaroIcons.Scale, then holds the built vector for every later read.
 */
@Suppress("ObjectPropertyName") private var _Scale: ImageVector? = null

val DaldaroIcons.Scale: ImageVector
    get() {
        // Once a vector is stored, this early return skips the builder below on every later read.
        if (_Scale != null) {
            return _Scale!!
        }
        // The 24-unit viewport on a 24dp default size makes one path unit equal one dp, so the
        // point (12, 4.8) draws 12dp from the left and 4.8dp from the top at default size.
        _Scale = ImageVector.Builder(
            name = "Scale",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // This path holds two closed subpaths that share one fill, and the second begins
                // at the moveTo after the first close.
                moveTo(7.972f, 10.2f)
                curveTo(7.86f, 9.821f, 7.8f, 9.416f, 7.8f, 9f)
                curveTo(7.8f, 6.679f, 9.679f, 4.8f, 12f, 4.8f)
                curveTo(14.321f, 4.8f, 16.2f, 6.679f, 16.2f, 9f)
                curveTo(16.2f, 9.416f, 16.14f, 9.821f, 16.028f, 10.2f)
                horizontalLineTo(13.365f)
                lineTo(14.288f, 8.539f)
                curveTo(14.528f, 8.104f, 14.374f, 7.556f, 13.939f, 7.316f)
                curveTo(13.504f, 7.076f, 12.956f, 7.23f, 12.716f, 7.665f)
                lineTo(11.306f, 10.204f)
                horizontalLineTo(7.976f)
                lineTo(7.972f, 10.2f)
                close()
                moveTo(8.4f, 4.2f)
                horizontalLineTo(6f)
                curveTo(4.676f, 4.2f, 3.6f, 5.276f, 3.6f, 6.6f)
                verticalLineTo(18.6f)
                curveTo(3.6f, 19.924f, 4.676f, 21f, 6f, 21f)
                horizontalLineTo(18f)
                curveTo(19.324f, 21f, 20.4f, 19.924f, 20.4f, 18.6f)
                verticalLineTo(6.6f)
                curveTo(20.4f, 5.276f, 19.324f, 4.2f, 18f, 4.2f)
                horizontalLineTo(15.6f)
                curveTo(14.599f, 3.446f, 13.35f, 3f, 12f, 3f)
                curveTo(10.65f, 3f, 9.401f, 3.446f, 8.4f, 4.2f)
                close()
            }
        }.build()

        // The non-null assertion holds because the assignment just above stored the built vector.
        return _Scale!!
    }

@Preview
@Composable
private fun ScalePreview() {
    // Padding keeps the icon clear of the preview frame's edges.
    Box(Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(DaldaroIcons.Scale, contentDescription = null)
    }
}
