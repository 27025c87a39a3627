/*
 * Builds a 24 by 24 vector icon once, on the first read of DaldaroIcons.ClockDots, and keeps it in
 * a file-private variable so later reads return the same ImageVector. The single filled path holds
 * seven closed subpaths: a bent pointer shape, five small dots and a thick arc on the left. A
 * preview composable draws the icon so it can be inspected in the IDE.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Extension property, so callers write DaldaroIcons.ClockDots; the getter runs on every read,
 * which is why it checks the cached value before building anything.
 */
val DaldaroIcons.ClockDots: ImageVector
    get() {
        // Cache hit: once built, the vector is not rebuilt or replaced.
        if (_ClockDots != null) {
            return _ClockDots!!
        }
        // Viewport units match dp here (24f against 24.dp), so each coordinate below is one dp at
        // default size; drawing at another size scales all of them evenly.
        _ClockDots = ImageVector.Builder(
            name = "ClockDots",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All subpaths share one fill, opaque black since the color's leading byte is 0xFF;
            // the shapes are kept apart only by each moveTo and close.
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Pointer shape: runs from (13, 11.6) diagonally to about (16, 16), rounds that
                // end, returns along the diagonal to (11, 12), rises to a rounded top at (12, 7)
                // and comes back down the x = 13 edge, so the stroke is two units wide.
                moveTo(13f, 11.6f)
                lineTo(16f, 14.6f)
                curveTo(16.183f, 14.783f, 16.275f, 15.017f, 16.275f, 15.3f)
                curveTo(16.275f, 15.583f, 16.183f, 15.817f, 16f, 16f)
                curveTo(15.817f, 16.183f, 15.583f, 16.275f, 15.3f, 16.275f)
                curveTo(15.017f, 16.275f, 14.783f, 16.183f, 14.6f, 16f)
                lineTo(11.3f, 12.7f)
                curveTo(11.2f, 12.6f, 11.125f, 12.488f, 11.075f, 12.363f)
                curveTo(11.025f, 12.238f, 11f, 12.108f, 11f, 11.975f)
                verticalLineTo(8f)
                curveTo(11f, 7.717f, 11.096f, 7.479f, 11.288f, 7.288f)
                curveTo(11.479f, 7.096f, 11.717f, 7f, 12f, 7f)
                curveTo(12.283f, 7f, 12.521f, 7.096f, 12.712f, 7.288f)
                curveTo(12.904f, 7.479f, 13f, 7.717f, 13f, 8f)
                verticalLineTo(11.6f)
                close()
                // Each dot is four curves around a circle of radius 1.25; this one starts at its
                // bottom (15.25, 5), so its center is at y = 5 minus 1.25 = 3.75, and the curves
                // pass its left (14, 3.75), top (15.25, 2.5) and right (16.5, 3.75) before
                // closing.
                moveTo(15.25f, 5f)
                curveTo(14.9f, 5f, 14.604f, 4.879f, 14.363f, 4.638f)
                curveTo(14.121f, 4.396f, 14f, 4.1f, 14f, 3.75f)
                curveTo(14f, 3.4f, 14.121f, 3.104f, 14.363f, 2.863f)
                curveTo(14.604f, 2.621f, 14.9f, 2.5f, 15.25f, 2.5f)
                curveTo(15.6f, 2.5f, 15.896f, 2.621f, 16.138f, 2.863f)
                curveTo(16.379f, 3.104f, 16.5f, 3.4f, 16.5f, 3.75f)
                curveTo(16.5f, 4.1f, 16.379f, 4.396f, 16.138f, 4.638f)
                curveTo(15.896f, 4.879f, 15.6f, 5f, 15.25f, 5f)
                close()
                // Same dot shape centered at (15.25, 20.25), the mirror of the first dot across y
                // = 12.
                moveTo(15.25f, 21.5f)
                curveTo(14.9f, 21.5f, 14.604f, 21.379f, 14.363f, 21.138f)
                curveTo(14.121f, 20.896f, 14f, 20.6f, 14f, 20.25f)
                curveTo(14f, 19.9f, 14.121f, 19.604f, 14.363f, 19.362f)
                curveTo(14.604f, 19.121f, 14.9f, 19f, 15.25f, 19f)
                curveTo(15.6f, 19f, 15.896f, 19.121f, 16.138f, 19.362f)
                curveTo(16.379f, 19.604f, 16.5f, 19.9f, 16.5f, 20.25f)
                curveTo(16.5f, 20.6f, 16.379f, 20.896f, 16.138f, 21.138f)
                curveTo(15.896f, 21.379f, 15.6f, 21.5f, 15.25f, 21.5f)
                close()
                // Dot centered at (19.25, 7.25); the next one, at (19.25, 16.75), mirrors it
                // across y = 12.
                moveTo(19.25f, 8.5f)
                curveTo(18.9f, 8.5f, 18.604f, 8.379f, 18.362f, 8.138f)
                curveTo(18.121f, 7.896f, 18f, 7.6f, 18f, 7.25f)
                curveTo(18f, 6.9f, 18.121f, 6.604f, 18.362f, 6.363f)
                curveTo(18.604f, 6.121f, 18.9f, 6f, 19.25f, 6f)
                curveTo(19.6f, 6f, 19.896f, 6.121f, 20.138f, 6.363f)
                curveTo(20.379f, 6.604f, 20.5f, 6.9f, 20.5f, 7.25f)
                curveTo(20.5f, 7.6f, 20.379f, 7.896f, 20.138f, 8.138f)
                curveTo(19.896f, 8.379f, 19.6f, 8.5f, 19.25f, 8.5f)
                close()
                moveTo(19.25f, 18f)
                curveTo(18.9f, 18f, 18.604f, 17.879f, 18.362f, 17.638f)
                curveTo(18.121f, 17.396f, 18f, 17.1f, 18f, 16.75f)
                curveTo(18f, 16.4f, 18.121f, 16.104f, 18.362f, 15.863f)
                curveTo(18.604f, 15.621f, 18.9f, 15.5f, 19.25f, 15.5f)
                curveTo(19.6f, 15.5f, 19.896f, 15.621f, 20.138f, 15.863f)
                curveTo(20.379f, 16.104f, 20.5f, 16.4f, 20.5f, 16.75f)
                curveTo(20.5f, 17.1f, 20.379f, 17.396f, 20.138f, 17.638f)
                curveTo(19.896f, 17.879f, 19.6f, 18f, 19.25f, 18f)
                close()
                // Dot centered at (20.75, 12), the right-most of the five and level with the
                // middle of the arc.
                moveTo(20.75f, 13.25f)
                curveTo(20.4f, 13.25f, 20.104f, 13.129f, 19.862f, 12.887f)
                curveTo(19.621f, 12.646f, 19.5f, 12.35f, 19.5f, 12f)
                curveTo(19.5f, 11.65f, 19.621f, 11.354f, 19.862f, 11.113f)
                curveTo(20.104f, 10.871f, 20.4f, 10.75f, 20.75f, 10.75f)
                curveTo(21.1f, 10.75f, 21.396f, 10.871f, 21.638f, 11.113f)
                curveTo(21.879f, 11.354f, 22f, 11.65f, 22f, 12f)
                curveTo(22f, 12.35f, 21.879f, 12.646f, 21.638f, 12.887f)
                curveTo(21.396f, 13.129f, 21.1f, 13.25f, 20.75f, 13.25f)
                close()
                // Left arc: outer edge of radius about 10 from (2, 12) up to near (11, 2), a
                // rounded cap to (12, 3), an inner edge of radius about 8 through (4, 12) down to
                // (12, 21), another cap, then back along the outer edge to (2, 12).
                moveTo(2f, 12f)
                curveTo(2f, 9.383f, 2.871f, 7.133f, 4.613f, 5.25f)
                curveTo(6.354f, 3.367f, 8.492f, 2.3f, 11.025f, 2.05f)
                curveTo(11.292f, 2.017f, 11.521f, 2.096f, 11.712f, 2.288f)
                curveTo(11.904f, 2.479f, 12f, 2.717f, 12f, 3f)
                curveTo(12f, 3.267f, 11.913f, 3.5f, 11.738f, 3.7f)
                curveTo(11.563f, 3.9f, 11.342f, 4.017f, 11.075f, 4.05f)
                curveTo(9.058f, 4.283f, 7.375f, 5.15f, 6.025f, 6.65f)
                curveTo(4.675f, 8.15f, 4f, 9.933f, 4f, 12f)
                curveTo(4f, 14.083f, 4.675f, 15.871f, 6.025f, 17.362f)
                curveTo(7.375f, 18.854f, 9.058f, 19.717f, 11.075f, 19.95f)
                curveTo(11.342f, 19.983f, 11.563f, 20.1f, 11.738f, 20.3f)
                curveTo(11.913f, 20.5f, 12f, 20.733f, 12f, 21f)
                curveTo(12f, 21.283f, 11.904f, 21.521f, 11.712f, 21.712f)
                curveTo(11.521f, 21.904f, 11.292f, 21.983f, 11.025f, 21.95f)
                curveTo(8.475f, 21.7f, 6.333f, 20.633f, 4.6f, 18.75f)
                curveTo(2.867f, 16.867f, 2f, 14.617f, 2f, 12f)
                close()
            }
        }.build()
        // Non-null here because the value was assigned just above; every later read returns this
        // same instance.
        return _ClockDots!!
    }

/**
 * Null until DaldaroIcons.ClockDots is first read; private to this file.
 */
private var _ClockDots: ImageVector? = null

@Preview
@Composable
private fun ClockDotsPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // A null contentDescription marks the image as decorative for accessibility services; the
        // Box adds 12dp of padding around it.
        Image(imageVector = DaldaroIcons.ClockDots, contentDescription = null)
    }
}
