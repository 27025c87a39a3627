/*
 * Builds a 24 by 24 black vector icon on the first read of DaldaroIcons.TipIdea and keeps it in a
 * file-private cache, so later reads get the same ImageVector. The getter is the only code that
 * writes cachedTipIdea. When the cache is empty, it runs ImageVector.Builder with one filled path
 * made of eight closed subpaths, stores the result and returns it. A private preview composable
 * draws the icon through the same getter, which also fills the cache.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the built vector after the first read of DaldaroIcons.TipIdea, so the path data below is
 * parsed only once.
 */
private var cachedTipIdea: ImageVector? = null

public val DaldaroIcons.TipIdea: ImageVector
    get() {
        // A non-null cache means the builder has already run, so later callers share that one
        // instance and the path data is not walked again.
        if (cachedTipIdea != null) {
            return cachedTipIdea!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at the default size.
        // Drawn at 48 dp, the point (12, 12.5) lands at (24, 25) dp.
        cachedTipIdea = ImageVector.Builder(
            name = "TipIdea",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // All subpaths share this one path call and so one fill. Under NonZero, a subpath
            // traced opposite to the one around it cancels its winding count and leaves a hole,
            // and the last two subpaths depend on this.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = NonZero
            ) {
                // Rounded bar spanning x 11 to 13 and y 2.5 to 5.5. Each curveTo rounds a quarter
                // of an end and stops where the next straight run begins.
                moveTo(13.0f, 3.5f)
                verticalLineTo(4.5f)
                curveTo(13.0f, 4.783f, 12.904f, 5.021f, 12.712f, 5.213f)
                curveTo(12.521f, 5.404f, 12.283f, 5.5f, 12.0f, 5.5f)
                curveTo(11.717f, 5.5f, 11.479f, 5.404f, 11.288f, 5.213f)
                curveTo(11.096f, 5.021f, 11.0f, 4.783f, 11.0f, 4.5f)
                verticalLineTo(3.5f)
                curveTo(11.0f, 3.217f, 11.096f, 2.979f, 11.288f, 2.787f)
                curveTo(11.479f, 2.596f, 11.717f, 2.5f, 12.0f, 2.5f)
                curveTo(12.283f, 2.5f, 12.521f, 2.596f, 12.712f, 2.787f)
                curveTo(12.904f, 2.979f, 13.0f, 3.217f, 13.0f, 3.5f)
                close()
                // Rounded bar 3 wide and 2 tall spanning x 19 to 22, centred on y = 12.5, the same
                // height as the centre of the large round outline below.
                moveTo(21.0f, 13.5f)
                horizontalLineTo(20.0f)
                curveTo(19.717f, 13.5f, 19.479f, 13.404f, 19.288f, 13.212f)
                curveTo(19.096f, 13.021f, 19.0f, 12.783f, 19.0f, 12.5f)
                curveTo(19.0f, 12.217f, 19.096f, 11.979f, 19.288f, 11.788f)
                curveTo(19.479f, 11.596f, 19.717f, 11.5f, 20.0f, 11.5f)
                horizontalLineTo(21.0f)
                curveTo(21.283f, 11.5f, 21.521f, 11.596f, 21.712f, 11.788f)
                curveTo(21.904f, 11.979f, 22.0f, 12.217f, 22.0f, 12.5f)
                curveTo(22.0f, 12.783f, 21.904f, 13.021f, 21.712f, 13.212f)
                curveTo(21.521f, 13.404f, 21.283f, 13.5f, 21.0f, 13.5f)
                close()
                // Mirror of the right bar about x = 12: x 21 there becomes 24 - 21 = 3 here, and
                // 20 becomes 4.
                moveTo(4.0f, 13.5f)
                horizontalLineTo(3.0f)
                curveTo(2.717f, 13.5f, 2.479f, 13.404f, 2.287f, 13.212f)
                curveTo(2.096f, 13.021f, 2.0f, 12.783f, 2.0f, 12.5f)
                curveTo(2.0f, 12.217f, 2.096f, 11.979f, 2.287f, 11.788f)
                curveTo(2.479f, 11.596f, 2.717f, 11.5f, 3.0f, 11.5f)
                horizontalLineTo(4.0f)
                curveTo(4.283f, 11.5f, 4.521f, 11.596f, 4.713f, 11.788f)
                curveTo(4.904f, 11.979f, 5.0f, 12.217f, 5.0f, 12.5f)
                curveTo(5.0f, 12.783f, 4.904f, 13.021f, 4.713f, 13.212f)
                curveTo(4.521f, 13.404f, 4.283f, 13.5f, 4.0f, 13.5f)
                close()
                // Capsule along the 45-degree diagonal between (5.3, 5.3) and (7.4, 7.4). The
                // control points step 0.183 along each axis, so the rounded ends stay symmetric
                // about that diagonal.
                moveTo(6.7f, 5.3f)
                lineTo(7.4f, 6.0f)
                curveTo(7.583f, 6.183f, 7.675f, 6.417f, 7.675f, 6.7f)
                curveTo(7.675f, 6.983f, 7.583f, 7.217f, 7.4f, 7.4f)
                curveTo(7.217f, 7.583f, 6.983f, 7.675f, 6.7f, 7.675f)
                curveTo(6.417f, 7.675f, 6.183f, 7.583f, 6.0f, 7.4f)
                lineTo(5.3f, 6.7f)
                curveTo(5.117f, 6.517f, 5.025f, 6.283f, 5.025f, 6.0f)
                curveTo(5.025f, 5.717f, 5.117f, 5.483f, 5.3f, 5.3f)
                curveTo(5.483f, 5.117f, 5.717f, 5.025f, 6.0f, 5.025f)
                curveTo(6.283f, 5.025f, 6.517f, 5.117f, 6.7f, 5.3f)
                close()
                // Mirror of the previous capsule about x = 12, so 6.7 there becomes 24 - 6.7 =
                // 17.3 here, and 5.3 becomes 18.7.
                moveTo(18.7f, 6.7f)
                lineTo(18.0f, 7.4f)
                curveTo(17.817f, 7.583f, 17.583f, 7.675f, 17.3f, 7.675f)
                curveTo(17.017f, 7.675f, 16.783f, 7.583f, 16.6f, 7.4f)
                curveTo(16.417f, 7.217f, 16.325f, 6.983f, 16.325f, 6.7f)
                curveTo(16.325f, 6.417f, 16.417f, 6.183f, 16.6f, 6.0f)
                lineTo(17.3f, 5.3f)
                curveTo(17.483f, 5.117f, 17.717f, 5.025f, 18.0f, 5.025f)
                curveTo(18.283f, 5.025f, 18.517f, 5.117f, 18.7f, 5.3f)
                curveTo(18.883f, 5.483f, 18.975f, 5.717f, 18.975f, 6.0f)
                curveTo(18.975f, 6.283f, 18.883f, 6.517f, 18.7f, 6.7f)
                close()
                // Main outline, traced clockwise on screen. It has a round top of radius 5 about
                // (12, 12.5) starting at y 7.5, then narrows into a stem from x 9 to 15 between y
                // 16.5 and 21.5 with corners of radius 2. This direction lets the two subpaths
                // after it, traced the other way, cut holes.
                moveTo(12.0f, 7.5f)
                curveTo(13.383f, 7.5f, 14.563f, 7.988f, 15.538f, 8.962f)
                curveTo(16.513f, 9.938f, 17.0f, 11.117f, 17.0f, 12.5f)
                curveTo(17.0f, 13.3f, 16.821f, 14.046f, 16.462f, 14.738f)
                curveTo(16.104f, 15.429f, 15.617f, 16.017f, 15.0f, 16.5f)
                lineTo(15.0f, 19.5f)
                curveTo(15.0f, 20.05f, 14.804f, 20.521f, 14.413f, 20.913f)
                curveTo(14.021f, 21.304f, 13.55f, 21.5f, 13.0f, 21.5f)
                horizontalLineTo(11.0f)
                curveTo(10.45f, 21.5f, 9.979f, 21.304f, 9.587f, 20.913f)
                curveTo(9.196f, 20.521f, 9.0f, 20.05f, 9.0f, 19.5f)
                verticalLineTo(16.5f)
                curveTo(8.383f, 16.017f, 7.896f, 15.429f, 7.537f, 14.738f)
                curveTo(7.179f, 14.046f, 7.0f, 13.3f, 7.0f, 12.5f)
                curveTo(7.0f, 11.117f, 7.488f, 9.938f, 8.462f, 8.962f)
                curveTo(9.438f, 7.988f, 10.617f, 7.5f, 12.0f, 7.5f)
                close()
                // Traced counter-clockwise (left, down, right, up) inside the stem, so its winding
                // of -1 cancels the outline's +1. The strip x 11 to 13, y about 17.4 to 19.5,
                // stays unfilled, and its top bows down to y 17.5 at x = 12.
                moveTo(13.0f, 17.4f)
                curveTo(12.833f, 17.433f, 12.667f, 17.458f, 12.5f, 17.475f)
                curveTo(12.333f, 17.492f, 12.167f, 17.5f, 12.0f, 17.5f)
                curveTo(11.833f, 17.5f, 11.667f, 17.492f, 11.5f, 17.475f)
                curveTo(11.333f, 17.458f, 11.167f, 17.433f, 11.0f, 17.4f)
                lineTo(11.0f, 19.5f)
                horizontalLineTo(13.0f)
                lineTo(13.0f, 17.4f)
                close()
                // Circle of radius 3 about (12, 12.5), also traced counter-clockwise. It cuts a
                // round hole in the top of the outline and leaves a filled ring 2 units wide
                // between radius 3 and 5.
                moveTo(12.0f, 9.5f)
                curveTo(11.167f, 9.5f, 10.458f, 9.792f, 9.875f, 10.375f)
                curveTo(9.292f, 10.958f, 9.0f, 11.667f, 9.0f, 12.5f)
                curveTo(9.0f, 13.333f, 9.292f, 14.042f, 9.875f, 14.625f)
                curveTo(10.458f, 15.208f, 11.167f, 15.5f, 12.0f, 15.5f)
                curveTo(12.833f, 15.5f, 13.542f, 15.208f, 14.125f, 14.625f)
                curveTo(14.708f, 14.042f, 15.0f, 13.333f, 15.0f, 12.5f)
                curveTo(15.0f, 11.667f, 14.708f, 10.958f, 14.125f, 10.375f)
                curveTo(13.542f, 9.792f, 12.833f, 9.5f, 12.0f, 9.5f)
                close()
            }
        }.build()

        // The cache was assigned just above, so the non-null assertion holds here.
        return cachedTipIdea!!
    }

@Preview
@Composable
private fun TipIdeaPreview() {
    // Padding keeps the 24 dp icon off the preview edge. The null contentDescription marks the
    // image as decorative for accessibility services.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(
            imageVector = DaldaroIcons.TipIdea,
            contentDescription = null,
        )
    }
}
