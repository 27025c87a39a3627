/*
 * Defines the BandageX icon as a lazily built, cached vector image on DaldaroIcons, plus a
 * design-time preview that renders it. The first read of the property runs ImageVector.Builder
 * with one filled path and stores the result in a file-private variable. Every later read returns
 * that stored instance, so the path data is parsed only once per process. The preview composable
 * reads the same property, so it also fills or reuses that cache.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Backing cache for the property below. It is null until the first getter call, which assigns it
 * through the also block after build(). Nothing in this file resets it, so the first built vector
 * is kept for the life of the process.
 */
private var _BandageX: ImageVector? = null

/**
 * Bandage X.
 */
@Suppress("ObjectPropertyName")
public val DaldaroIcons.BandageX: ImageVector
    get() {
        // Early return on the cached vector. Without it, each access would rebuild the whole path
        // and allocate a new ImageVector.
        _BandageX?.let { return it }
        // The 24 by 24 viewport matches the 24dp default size, so at the default size one path
        // unit maps to one dp. Scaling the icon keeps the coordinates below unchanged, because
        // they are relative to the viewport.
        return ImageVector.Builder(
            name = "BandageX",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // One path holds every subpath, and all of them share the opaque black fill (alpha
            // byte FF in the ARGB literal). The first subpath is the outer contour, spanning 3 to
            // 21 on both axes. After it come four small closed curves, each 1.804 units across,
            // for example 11.098 to 12.902 around x 12. Two four-sided closed outlines follow, one
            // near the top-left corner and one near the bottom-right. Each subpath ends with
            // close(), and the next one begins with moveTo, so no stray connecting lines are drawn
            // between them.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathBuilder = {
                    moveTo(12f, 17.098f)
                    lineTo(8.617f, 20.481f)
                    curveTo(8.271f, 20.827f, 7.85f, 21f, 7.353f, 21f)
                    curveTo(6.857f, 21f, 6.436f, 20.827f, 6.09f, 20.481f)
                    lineTo(3.519f, 17.91f)
                    curveTo(3.173f, 17.564f, 3f, 17.143f, 3f, 16.647f)
                    curveTo(3f, 16.15f, 3.173f, 15.729f, 3.519f, 15.384f)
                    lineTo(6.902f, 12f)
                    lineTo(3.519f, 8.617f)
                    curveTo(3.173f, 8.271f, 3f, 7.85f, 3f, 7.353f)
                    curveTo(3f, 6.857f, 3.173f, 6.436f, 3.519f, 6.09f)
                    lineTo(6.09f, 3.519f)
                    curveTo(6.436f, 3.173f, 6.857f, 3f, 7.353f, 3f)
                    curveTo(7.85f, 3f, 8.271f, 3.173f, 8.617f, 3.519f)
                    lineTo(12f, 6.902f)
                    lineTo(15.384f, 3.519f)
                    curveTo(15.729f, 3.173f, 16.15f, 3f, 16.647f, 3f)
                    curveTo(17.143f, 3f, 17.564f, 3.173f, 17.91f, 3.519f)
                    lineTo(20.481f, 6.09f)
                    curveTo(20.827f, 6.436f, 21f, 6.857f, 21f, 7.353f)
                    curveTo(21f, 7.85f, 20.827f, 8.271f, 20.481f, 8.617f)
                    lineTo(17.098f, 12f)
                    lineTo(20.481f, 15.384f)
                    curveTo(20.827f, 15.729f, 21f, 16.15f, 21f, 16.647f)
                    curveTo(21f, 17.143f, 20.827f, 17.564f, 20.481f, 17.91f)
                    lineTo(17.91f, 20.481f)
                    curveTo(17.564f, 20.827f, 17.143f, 21f, 16.647f, 21f)
                    curveTo(16.15f, 21f, 15.729f, 20.827f, 15.384f, 20.481f)
                    lineTo(12f, 17.098f)
                    close()
                    moveTo(12f, 11.098f)
                    curveTo(12.256f, 11.098f, 12.47f, 11.011f, 12.643f, 10.838f)
                    curveTo(12.816f, 10.665f, 12.902f, 10.451f, 12.902f, 10.196f)
                    curveTo(12.902f, 9.94f, 12.816f, 9.726f, 12.643f, 9.553f)
                    curveTo(12.47f, 9.38f, 12.256f, 9.293f, 12f, 9.293f)
                    curveTo(11.744f, 9.293f, 11.53f, 9.38f, 11.357f, 9.553f)
                    curveTo(11.184f, 9.726f, 11.098f, 9.94f, 11.098f, 10.196f)
                    curveTo(11.098f, 10.451f, 11.184f, 10.665f, 11.357f, 10.838f)
                    curveTo(11.53f, 11.011f, 11.744f, 11.098f, 12f, 11.098f)
                    close()
                    moveTo(8.165f, 10.737f)
                    lineTo(10.737f, 8.165f)
                    lineTo(7.353f, 4.782f)
                    lineTo(4.782f, 7.353f)
                    lineTo(8.165f, 10.737f)
                    close()
                    moveTo(10.196f, 12.902f)
                    curveTo(10.451f, 12.902f, 10.665f, 12.816f, 10.838f, 12.643f)
                    curveTo(11.011f, 12.47f, 11.098f, 12.256f, 11.098f, 12f)
                    curveTo(11.098f, 11.744f, 11.011f, 11.53f, 10.838f, 11.357f)
                    curveTo(10.665f, 11.184f, 10.451f, 11.098f, 10.196f, 11.098f)
                    curveTo(9.94f, 11.098f, 9.726f, 11.184f, 9.553f, 11.357f)
                    curveTo(9.38f, 11.53f, 9.293f, 11.744f, 9.293f, 12f)
                    curveTo(9.293f, 12.256f, 9.38f, 12.47f, 9.553f, 12.643f)
                    curveTo(9.726f, 12.816f, 9.94f, 12.902f, 10.196f, 12.902f)
                    close()
                    moveTo(12f, 14.707f)
                    curveTo(12.256f, 14.707f, 12.47f, 14.62f, 12.643f, 14.447f)
                    curveTo(12.816f, 14.274f, 12.902f, 14.06f, 12.902f, 13.804f)
                    curveTo(12.902f, 13.549f, 12.816f, 13.335f, 12.643f, 13.162f)
                    curveTo(12.47f, 12.989f, 12.256f, 12.902f, 12f, 12.902f)
                    curveTo(11.744f, 12.902f, 11.53f, 12.989f, 11.357f, 13.162f)
                    curveTo(11.184f, 13.335f, 11.098f, 13.549f, 11.098f, 13.804f)
                    curveTo(11.098f, 14.06f, 11.184f, 14.274f, 11.357f, 14.447f)
                    curveTo(11.53f, 14.62f, 11.744f, 14.707f, 12f, 14.707f)
                    close()
                    moveTo(13.804f, 12.902f)
                    curveTo(14.06f, 12.902f, 14.274f, 12.816f, 14.447f, 12.643f)
                    curveTo(14.62f, 12.47f, 14.707f, 12.256f, 14.707f, 12f)
                    curveTo(14.707f, 11.744f, 14.62f, 11.53f, 14.447f, 11.357f)
                    curveTo(14.274f, 11.184f, 14.06f, 11.098f, 13.804f, 11.098f)
                    curveTo(13.549f, 11.098f, 13.335f, 11.184f, 13.162f, 11.357f)
                    curveTo(12.989f, 11.53f, 12.902f, 11.744f, 12.902f, 12f)
                    curveTo(12.902f, 12.256f, 12.989f, 12.47f, 13.162f, 12.643f)
                    curveTo(13.335f, 12.816f, 13.549f, 12.902f, 13.804f, 12.902f)
                    close()
                    moveTo(13.263f, 15.835f)
                    lineTo(16.647f, 19.218f)
                    lineTo(19.218f, 16.647f)
                    lineTo(15.835f, 13.263f)
                    lineTo(13.263f, 15.835f)
                    close()
                }
            )
        }.build().also { _BandageX = it }
    }

/**
 * Used only by the Android Studio preview, not called from app code.
 */
@Preview
@Composable
private fun BandageXPreview() {
    // The 12dp padding keeps the icon clear of the preview edge. TopStart places it in the corner.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
            // A null contentDescription marks the image as decorative for accessibility services,
            // which is acceptable in a preview.
            Image(
                imageVector = DaldaroIcons.BandageX,
                contentDescription = null,
            )
        }
}
