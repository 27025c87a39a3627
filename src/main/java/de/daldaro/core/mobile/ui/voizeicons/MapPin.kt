/*
 * Builds a 24 by 24 map-pin outline as an ImageVector extension on DaldaroIcons. It is created on
 * first read, kept in a file-private variable and returned from there afterwards. Its single
 * black-filled path draws a teardrop shell and a ring at the pin's centre, each made from an outer
 * and an inner subpath. Every band is about 1.78 units thick: the shell's half-widths 8.016 and
 * 6.235 differ by 1.781, as do the ring radii 3.266 and 1.485. A preview composable shows the
 * result in the IDE.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the built vector once the getter has run; it is never cleared.
 */
private var _mapPin: ImageVector? = null

public val DaldaroIcons.MapPin: ImageVector
    get() {
        // Later reads return the cached vector, so the builder runs only while the cache is still
        // null.
        if (_mapPin != null) return _mapPin!!
        // Viewport and default size are both 24, so coordinates below map one to one onto dp at
        // default size.
        _mapPin = ImageVector.Builder(
            name = "MapPin",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Inner edge of the shell, running from the right over the top and down to the tip
                // at (12, 19.655). It winds against the outer edge at 239, so the non-zero rule
                // leaves the area between them empty.
                moveTo(18.235f, 10.516f)
                curveTo(18.235f, 7.075f, 15.443f, 4.281f, 12.0f, 4.281f)
                curveTo(8.557f, 4.281f, 5.765f, 7.075f, 5.765f, 10.516f)
                curveTo(5.765f, 12.895f, 6.938f, 15.07f, 8.405f, 16.76f)
                curveTo(9.133f, 17.599f, 9.916f, 18.296f, 10.622f, 18.816f)
                curveTo(11.177f, 19.225f, 11.656f, 19.501f, 12.0f, 19.655f)
                curveTo(12.344f, 19.501f, 12.822f, 19.225f, 13.378f, 18.816f)
                curveTo(14.084f, 18.296f, 14.867f, 17.599f, 15.595f, 16.76f)
                curveTo(17.062f, 15.07f, 18.235f, 12.895f, 18.235f, 10.516f)
                close()
                // Hole of the centre ring, radius 13.485 − 12 = 1.485. It is wound the same way as
                // 217, so it cancels the ring's fill.
                moveTo(13.485f, 10.516f)
                curveTo(13.485f, 9.697f, 12.819f, 9.031f, 12.0f, 9.031f)
                curveTo(11.18f, 9.031f, 10.515f, 9.697f, 10.515f, 10.516f)
                curveTo(10.516f, 11.335f, 11.18f, 12.0f, 12.0f, 12.0f)
                curveTo(12.819f, 12.0f, 13.484f, 11.335f, 13.485f, 10.516f)
                close()
                // Outer edge of the ring, radius 15.266 − 12 = 3.266, wound like the outer shell.
                // Inside the shell's hole, this brings the winding count back to one, so the ring
                // is filled. Reversing any of these subpaths would change which areas fill.
                moveTo(15.266f, 10.516f)
                curveTo(15.265f, 12.319f, 13.803f, 13.781f, 12.0f, 13.781f)
                curveTo(10.196f, 13.781f, 8.735f, 12.318f, 8.734f, 10.516f)
                curveTo(8.734f, 8.713f, 10.196f, 7.25f, 12.0f, 7.25f)
                curveTo(13.803f, 7.25f, 15.266f, 8.713f, 15.266f, 10.516f)
                close()
                // Outer edge of the shell, spanning x 3.984 to 20.016 and y 2.5 to about 21.514.
                // The short curve at the bottom rounds off the tip.
                moveTo(20.016f, 10.516f)
                curveTo(20.015f, 13.481f, 18.566f, 16.056f, 16.94f, 17.928f)
                curveTo(16.122f, 18.871f, 15.241f, 19.657f, 14.434f, 20.25f)
                curveTo(13.643f, 20.833f, 12.872f, 21.268f, 12.269f, 21.459f)
                curveTo(12.094f, 21.514f, 11.906f, 21.514f, 11.731f, 21.459f)
                curveTo(11.128f, 21.268f, 10.357f, 20.833f, 9.566f, 20.25f)
                curveTo(8.759f, 19.657f, 7.878f, 18.871f, 7.06f, 17.928f)
                curveTo(5.434f, 16.056f, 3.984f, 13.481f, 3.984f, 10.516f)
                curveTo(3.984f, 6.091f, 7.573f, 2.5f, 12.0f, 2.5f)
                curveTo(16.427f, 2.5f, 20.016f, 6.091f, 20.016f, 10.516f)
                close()
            }
        }.build()

        return _mapPin!!
    }

@Preview
@Composable
private fun MapPinPreview() {
    // Preview for tooling only. It uses 12dp padding and a null description, which marks the image
    // as decorative.
    Box(Modifier.padding(12.dp), Alignment.TopStart) {
        Image(DaldaroIcons.MapPin, contentDescription = null)
    }
}
