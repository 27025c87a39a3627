/*
 * Supplies a 24 by 24 dp vector icon as a DaldaroIcons extension property, built on first read and
 * then reused from a file-private cache. The getter builds one black filled path made of three
 * closed subpaths and stores the resulting ImageVector. Later reads return that instance. Under
 * the default non-zero fill rule, the winding directions of the subpaths decide which regions are
 * filled and which stay open, and a private preview renders the result for tooling.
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
 * Stores the built icon; it is null until Thermometer is first accessed and is never reset.
 */
private var cachedThermometer: ImageVector? = null

val DaldaroIcons.Thermometer: ImageVector
    get() {
        // A cache hit returns immediately and skips the builder.
        cachedThermometer?.let { return it }

        // Viewport and default size are both 24, so one path unit equals one dp at default size.
        cachedThermometer = ImageVector.Builder(
            name = "Thermometer",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Opaque black fill with a null stroke, so the stroke settings have no visible effect;
            // DefaultFillType is the non-zero winding rule.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // The first subpath runs top (12, 4.2), left, bottom (12, 19.8), right:
                // counterclockwise on screen, opposite to the next subpath.
                moveTo(12f, 4.2f)
                curveTo(10.676f, 4.2f, 9.6f, 5.276f, 9.6f, 6.6f)
                verticalLineTo(13.14f)
                curveTo(9.6f, 13.369f, 9.514f, 13.586f, 9.36f, 13.751f)
                curveTo(8.764f, 14.392f, 8.4f, 15.251f, 8.4f, 16.2f)
                curveTo(8.4f, 18.188f, 10.012f, 19.8f, 12f, 19.8f)
                curveTo(13.988f, 19.8f, 15.6f, 18.188f, 15.6f, 16.2f)
                curveTo(15.6f, 15.255f, 15.236f, 14.396f, 14.64f, 13.751f)
                curveTo(14.486f, 13.586f, 14.4f, 13.365f, 14.4f, 13.14f)
                verticalLineTo(6.6f)
                curveTo(14.4f, 5.276f, 13.324f, 4.2f, 12f, 4.2f)
                close()
                // The outer subpath runs left, top (12, 2.4), right, bottom (12, 21.6): clockwise
                // on screen. Inside the first contour the windings add to zero, so that area stays
                // unfilled and only the ring between the two contours is painted.
                moveTo(7.8f, 6.6f)
                curveTo(7.8f, 4.279f, 9.679f, 2.4f, 12f, 2.4f)
                curveTo(14.321f, 2.4f, 16.2f, 4.279f, 16.2f, 6.6f)
                verticalLineTo(12.806f)
                curveTo(16.95f, 13.733f, 17.4f, 14.914f, 17.4f, 16.2f)
                curveTo(17.4f, 19.181f, 14.981f, 21.6f, 12f, 21.6f)
                curveTo(9.019f, 21.6f, 6.6f, 19.181f, 6.6f, 16.2f)
                curveTo(6.6f, 14.914f, 7.05f, 13.733f, 7.8f, 12.806f)
                verticalLineTo(6.6f)
                close()
                // The third subpath runs right, bottom (12, 18), left, top (12, 5.7), clockwise
                // like the outer one, so its region has winding 1 minus 1 plus 1, which is 1, and
                // it is filled inside the unfilled area.
                moveTo(13.8f, 16.2f)
                curveTo(13.8f, 17.194f, 12.994f, 18f, 12f, 18f)
                curveTo(11.006f, 18f, 10.2f, 17.194f, 10.2f, 16.2f)
                curveTo(10.2f, 15.533f, 10.564f, 14.951f, 11.1f, 14.64f)
                verticalLineTo(6.6f)
                curveTo(11.1f, 6.101f, 11.501f, 5.7f, 12f, 5.7f)
                curveTo(12.499f, 5.7f, 12.9f, 6.101f, 12.9f, 6.6f)
                verticalLineTo(14.64f)
                curveTo(13.436f, 14.951f, 13.8f, 15.533f, 13.8f, 16.2f)
                close()
            }
        }.build()

        // Non-null because the value was assigned just above.
        return cachedThermometer!!
    }

@Preview
@Composable
private fun ThermometerPreview() {
    // 12 dp of padding frames the icon in the preview; the null contentDescription marks the image
    // as decorative.
    Box(Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.Thermometer, null)
    }
}
